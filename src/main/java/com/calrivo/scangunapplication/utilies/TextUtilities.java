/*
 * Static helpers that an EditText's text-change handling can call to cap the text length and to
 * strip spaces, putting the cursor back at the end after each rewrite.
 */
package com.calrivo.scangunapplication.utilies;

import android.text.Editable;
import android.widget.EditText;

public class TextUtilities {

    /**
     * Removes only the last character when s exceeds size. For example, size 5 and "abcdef" become
     * "abcde", but "abcdefg" becomes "abcdef", one character per call.
     */
    public static void restrictEditTextlength(CharSequence s, EditText editText,int size){
        if (s.length() > size) {
            //Checking max number of characters;
            editText.setText(s.subSequence(0, s.length() - 1));
            editText.setSelection(editText.getText().length());
        }
    }

    public static void restrictSpacesInEditText(EditText editText,Editable s){
        // Removes only the space character, not tabs or other whitespace. The text is reset only
        // when a space was actually found, so "a b c" becomes "abc" with the cursor at 3.
        String removeSpaces = s.toString().replaceAll(" ","");

        if (!s.toString().equals(removeSpaces)) {
            editText.setText(removeSpaces);
            editText.setSelection(removeSpaces.length());
        }
    }
}
