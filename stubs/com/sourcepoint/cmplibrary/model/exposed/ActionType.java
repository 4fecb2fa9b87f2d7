// Stand-in for the consent library's ActionType (not served here): the choices the stand-in's
// message and privacy manager offer.
package com.sourcepoint.cmplibrary.model.exposed;

public enum ActionType {
    ACCEPT_ALL, REJECT_ALL
}
