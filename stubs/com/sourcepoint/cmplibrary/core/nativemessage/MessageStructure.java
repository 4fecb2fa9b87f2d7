// Stand-in for the consent library's MessageStructure (not served here): a parameter type of
// SpClient.onNativeMessageReady, which the stand-in never calls (it has no native messages).
package com.sourcepoint.cmplibrary.core.nativemessage;

public class MessageStructure {
}
