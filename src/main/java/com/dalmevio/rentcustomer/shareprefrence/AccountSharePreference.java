/*
 * Declares a typed pair of accessors for each stored account value: a getter with no arguments and
 * a setter of the same name taking the new value. There are eleven String values and three boolean
 * values. The implementation shown stores each one under a key equal to its method name.
 */
package com.dalmevio.rentcustomer.shareprefrence;

public interface AccountSharePreference {
    public String token();

    public void token(String token);

    public String account();

    public void account(String account);

    public String user_name();

    public void user_name(String user_name);

    public String user_gender();

    public void user_gender(String user_gender);

    public String user_avatar();

    public void user_avatar(String user_avatar);

    public boolean updateAvatar();

    public void updateAvatar(boolean updateAvatar);

    public String IMAccount();

    public void IMAccount(String IMAccount);

    public String IMPass();

    public void IMPass(String IMPass);

    public boolean version_2_7();

    public void version_2_7(boolean version_2_7);

    public String IMAnonymousAccount();

    public void IMAnonymousAccount(String IMAnonymousAccount);

    public String IMAnonymousPass();

    public void IMAnonymousPass(String IMAnonymousPass);

    /**
     * Like the other booleans here, the implementation shown reads this as false until it is
     * written.
     */
    public boolean isFirstUse1();

    public void isFirstUse1(boolean isFirstUse1);

    public String IMCurrentAccount();

    public void IMCurrentAccount(String IMCurrentAccount);

    public String IMCurrentPass();

    public void IMCurrentPass(String IMCurrentPass);
}
