/*
 * Handles logout and builds the entries for a role-switch spinner. The spinner list is the stored
 * role list from TinyDB under PrefManager.USER_ROLE_SPINNER_DATA, placed between a leading "Switch
 * to" and a trailing "Logout". The current role and "Select Role" are then dropped from it.
 */
package com.calrivo.scangunapplication.utilies;

import android.content.Context;
import android.content.Intent;

import com.calrivo.scangunapplication.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserRoleData {

    /**
     * Clears the stored user name with the same key getUserName reads, then opens LoginActivity.
     * CLEAR_TASK with NEW_TASK clears the existing task so LoginActivity becomes its root, and
     * NEW_TASK also lets this start from a non-Activity context.
     */
    public void logoutUser(Context context){

        SaveSharedPreference.setUserName(context,"");
        Intent intent = new Intent(context,LoginActivity.class);
        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TASK | intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public String []getSpinnerUserRoleData(Context context,String currentSelectRole){
        TinyDB tinyDB = new TinyDB(context);
        String titleStrings[] = {"Switch to"};
        String logoutStrings[] ={"Logout"};

        // The stored roles are copied into a String array.
        Object[] objectUserArray = tinyDB.getListString(PrefManager.USER_ROLE_SPINNER_DATA).toArray();
        String userArray[] = Arrays.copyOf(objectUserArray,objectUserArray.length,String[].class);

        List<String> userRoleList = new ArrayList<>();
        List<String> switchToList = Arrays.asList(titleStrings);
        List<String> userStringList = Arrays.asList(userArray);
        List<String> logoutList =Arrays.asList(logoutStrings);
        userRoleList.addAll(switchToList);
        userRoleList.addAll(userStringList);
        userRoleList.addAll(logoutList);
        Object[] array = userRoleList.toArray();
        String arrayFinal[] = Arrays.copyOf(array, array.length, String[].class);

        //Removing the selected user role from array list
        List<String> updatedUserRoleList = new ArrayList<String>(new ArrayList<String>(Arrays.asList(arrayFinal)));
        // List.remove(Object) drops only the first equal entry and does nothing if none matches.
        // For stored ["Admin","Driver"] and current "Admin", the result is ["Switch
        // to","Driver","Logout"].
        updatedUserRoleList.remove(currentSelectRole);
        updatedUserRoleList.remove("Select Role");
        String []userData = updatedUserRoleList.toArray(new String[0]);
        return userData;
    }
}
