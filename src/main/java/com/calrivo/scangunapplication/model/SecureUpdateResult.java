package com.calrivo.scangunapplication.model;

/**
 * Result of a gauge state update; the app reads only the reply's HTTP code.
 */
public class SecureUpdateResult {
}
