// Stand-in for the consent library's ConsentAction (not served here): the user's choice in a
// message, handed to SpClient.onAction, which may return it changed.
package com.sourcepoint.cmplibrary.model;

import com.sourcepoint.cmplibrary.model.exposed.ActionType;

public class ConsentAction {
    private final ActionType actionType;

    public ConsentAction(ActionType actionType) {
        this.actionType = actionType;
    }

    public ActionType getActionType() {
        return actionType;
    }
}
