/*
 * Holds a user profile parsed from JSON whose top level has a "userProfile" object, unwrapped into
 * UserProfileData. UserProfileData carries identity and contact strings, advertising and trial
 * text values, and boolean role and trial flags. No field has a naming annotation, so each JSON
 * key must match the field name exactly, underscores and case included, as in "role_leaderboard".
 * The classes hold no logic, and callers read the values through the getters after parsing.
 */
package com.lanvodex.ibdapp.model;

public class UserProfileBean {

    /**
     * Null when the reply lacks a "userProfile" key, so reads through getUserProfile need a null
     * check before dereferencing.
     */
    private UserProfileData userProfile;

    public UserProfileData getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfileData userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Static nested, so the parser can instantiate it without an enclosing UserProfileBean;
     * missing keys leave Strings null and booleans false.
     */
    public static class UserProfileData {

        /**
         * userId is a String, so a numeric id in the reply is kept as its decimal text, with 12345
         * becoming "12345" and no int range limit.
         */
        private String userId;
        private String userSubType;
        private String userDisplayName;
        /**
         * Keeps whatever text arrives under the key "log"; nothing here interprets it.
         */
        private String log;
        /**
         * The email, name and userZip fields are plain Strings; nothing here validates their
         * format.
         */
        private String userEmailAddress;
        private String userFirstName;
        private String userLastName;
        private String userZip;
        private String userTrialStatus;
        /**
         * userProductsOnTrial and userProductsOwned are single Strings, not lists, so a JSON array
         * under these keys fails parsing; only text, numbers or booleans fit.
         */
        private String userProductsOnTrial;
        private String userProductsOwned;
        /**
         * The userAd values are Strings kept as sent, so comparing or ordering them numerically
         * needs an explicit parse.
         */
        private String userAdTrade;
        private String userAdTime;
        private String userAdHold;
        private String userAdJob;
        private String userAdAge;
        /**
         * userVisitCount is a String: a JSON number such as 7 becomes "7", so counting needs a
         * parse that also handles non-numeric text.
         */
        private String userVisitCount;
        /**
         * Role flags are primitive booleans, so an absent key, a JSON null and an explicit false
         * all read back as false and cannot be told apart. A JSON string is read with
         * Boolean.parseBoolean, so "true" in any case gives true and "yes" gives false.
         */
        private boolean role_leaderboard;
        private boolean role_ibdlive;
        private boolean role_eibd;
        private boolean role_icom;
        private boolean role_etables;
        private boolean role_tru10;
        private boolean role_marketsmith;
        private boolean role_swingtrader;
        private boolean role_adfree;
        /**
         * A separate String that is neither derived from nor checked against the role_ booleans
         * above.
         */
        private String userAdRoles;
        /**
         * The trial_ flags follow the same rules as the role flags: a missing or null key reads
         * false. Each binds its exact underscored key, so renaming a field to camel case would
         * stop it being filled.
         */
        private boolean trial_daily_print_neg;
        private boolean trial_daily_print_non;
        private boolean trial_weekly_print_neg;
        private boolean trial_weekly_print_non;
        private boolean trial_daily_combo_neg;
        private boolean trial_daily_combo_non;
        private boolean trial_weekly_combo_neg;
        private boolean trial_weekly_combo_non;
        private boolean trial_eibd_neg;
        private boolean trial_eibd_non;
        private String userVideoPreference;
        /**
         * Unlike the String-typed user values, this is a boolean, so a JSON string here yields
         * true only for "true" in any case.
         */
        private boolean userProfessionalStatus;

        public String getUserSubType() {
            return userSubType;
        }

        public void setUserSubType(String userSubType) {
            this.userSubType = userSubType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserDisplayName() {
            return userDisplayName;
        }

        public void setUserDisplayName(String userDisplayName) {
            this.userDisplayName = userDisplayName;
        }

        public String getLog() {
            return log;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public String getUserEmailAddress() {
            return userEmailAddress;
        }

        public void setUserEmailAddress(String userEmailAddress) {
            this.userEmailAddress = userEmailAddress;
        }

        public String getUserFirstName() {
            return userFirstName;
        }

        public void setUserFirstName(String userFirstName) {
            this.userFirstName = userFirstName;
        }

        public String getUserLastName() {
            return userLastName;
        }

        public void setUserLastName(String userLastName) {
            this.userLastName = userLastName;
        }

        public String getUserZip() {
            return userZip;
        }

        public void setUserZip(String userZip) {
            this.userZip = userZip;
        }

        public String getUserTrialStatus() {
            return userTrialStatus;
        }

        public void setUserTrialStatus(String userTrialStatus) {
            this.userTrialStatus = userTrialStatus;
        }

        public String getUserProductsOnTrial() {
            return userProductsOnTrial;
        }

        public void setUserProductsOnTrial(String userProductsOnTrial) {
            this.userProductsOnTrial = userProductsOnTrial;
        }

        public String getUserProductsOwned() {
            return userProductsOwned;
        }

        public void setUserProductsOwned(String userProductsOwned) {
            this.userProductsOwned = userProductsOwned;
        }

        public String getUserAdTrade() {
            return userAdTrade;
        }

        public void setUserAdTrade(String userAdTrade) {
            this.userAdTrade = userAdTrade;
        }

        public String getUserAdTime() {
            return userAdTime;
        }

        public void setUserAdTime(String userAdTime) {
            this.userAdTime = userAdTime;
        }

        public String getUserAdHold() {
            return userAdHold;
        }

        public void setUserAdHold(String userAdHold) {
            this.userAdHold = userAdHold;
        }

        public String getUserAdJob() {
            return userAdJob;
        }

        public void setUserAdJob(String userAdJob) {
            this.userAdJob = userAdJob;
        }

        public String getUserAdAge() {
            return userAdAge;
        }

        public void setUserAdAge(String userAdAge) {
            this.userAdAge = userAdAge;
        }

        public String getUserVisitCount() {
            return userVisitCount;
        }

        public void setUserVisitCount(String userVisitCount) {
            this.userVisitCount = userVisitCount;
        }

        /**
         * Getter names such as isRole_leaderboard keep the field's underscore; Gson binds through
         * fields, so renaming these methods does not change which key is read.
         */
        public boolean isRole_leaderboard() {
            return role_leaderboard;
        }

        public void setRole_leaderboard(boolean role_leaderboard) {
            this.role_leaderboard = role_leaderboard;
        }

        public boolean isRole_ibdlive() {
            return role_ibdlive;
        }

        public void setRole_ibdlive(boolean role_ibdlive) {
            this.role_ibdlive = role_ibdlive;
        }

        public boolean isRole_eibd() {
            return role_eibd;
        }

        public void setRole_eibd(boolean role_eibd) {
            this.role_eibd = role_eibd;
        }

        public boolean isRole_icom() {
            return role_icom;
        }

        public void setRole_icom(boolean role_icom) {
            this.role_icom = role_icom;
        }

        public boolean isRole_etables() {
            return role_etables;
        }

        public void setRole_etables(boolean role_etables) {
            this.role_etables = role_etables;
        }

        public boolean isRole_tru10() {
            return role_tru10;
        }

        public void setRole_tru10(boolean role_tru10) {
            this.role_tru10 = role_tru10;
        }

        public boolean isRole_marketsmith() {
            return role_marketsmith;
        }

        public void setRole_marketsmith(boolean role_marketsmith) {
            this.role_marketsmith = role_marketsmith;
        }

        public boolean isRole_swingtrader() {
            return role_swingtrader;
        }

        public void setRole_swingtrader(boolean role_swingtrader) {
            this.role_swingtrader = role_swingtrader;
        }

        public boolean isRole_adfree() {
            return role_adfree;
        }

        public void setRole_adfree(boolean role_adfree) {
            this.role_adfree = role_adfree;
        }

        public String getUserAdRoles() {
            return userAdRoles;
        }

        public void setUserAdRoles(String userAdRoles) {
            this.userAdRoles = userAdRoles;
        }

        public boolean isTrial_daily_print_neg() {
            return trial_daily_print_neg;
        }

        public void setTrial_daily_print_neg(boolean trial_daily_print_neg) {
            this.trial_daily_print_neg = trial_daily_print_neg;
        }

        public boolean isTrial_daily_print_non() {
            return trial_daily_print_non;
        }

        public void setTrial_daily_print_non(boolean trial_daily_print_non) {
            this.trial_daily_print_non = trial_daily_print_non;
        }

        public boolean isTrial_weekly_print_neg() {
            return trial_weekly_print_neg;
        }

        public void setTrial_weekly_print_neg(boolean trial_weekly_print_neg) {
            this.trial_weekly_print_neg = trial_weekly_print_neg;
        }

        public boolean isTrial_weekly_print_non() {
            return trial_weekly_print_non;
        }

        public void setTrial_weekly_print_non(boolean trial_weekly_print_non) {
            this.trial_weekly_print_non = trial_weekly_print_non;
        }

        public boolean isTrial_daily_combo_neg() {
            return trial_daily_combo_neg;
        }

        public void setTrial_daily_combo_neg(boolean trial_daily_combo_neg) {
            this.trial_daily_combo_neg = trial_daily_combo_neg;
        }

        public boolean isTrial_daily_combo_non() {
            return trial_daily_combo_non;
        }

        public void setTrial_daily_combo_non(boolean trial_daily_combo_non) {
            this.trial_daily_combo_non = trial_daily_combo_non;
        }

        public boolean isTrial_weekly_combo_neg() {
            return trial_weekly_combo_neg;
        }

        public void setTrial_weekly_combo_neg(boolean trial_weekly_combo_neg) {
            this.trial_weekly_combo_neg = trial_weekly_combo_neg;
        }

        public boolean isTrial_weekly_combo_non() {
            return trial_weekly_combo_non;
        }

        public void setTrial_weekly_combo_non(boolean trial_weekly_combo_non) {
            this.trial_weekly_combo_non = trial_weekly_combo_non;
        }

        public boolean isTrial_eibd_neg() {
            return trial_eibd_neg;
        }

        public void setTrial_eibd_neg(boolean trial_eibd_neg) {
            this.trial_eibd_neg = trial_eibd_neg;
        }

        public boolean isTrial_eibd_non() {
            return trial_eibd_non;
        }

        public void setTrial_eibd_non(boolean trial_eibd_non) {
            this.trial_eibd_non = trial_eibd_non;
        }

        public String getUserVideoPreference() {
            return userVideoPreference;
        }

        public void setUserVideoPreference(String userVideoPreference) {
            this.userVideoPreference = userVideoPreference;
        }

        public boolean isUserProfessionalStatus() {
            return userProfessionalStatus;
        }

        public void setUserProfessionalStatus(boolean userProfessionalStatus) {
            this.userProfessionalStatus = userProfessionalStatus;
        }
    }
}
