/*
 * Login response bean whose underscore property names match the server's keys, with the account
 * details nested under account_info.
 */
package com.dalmevio.rentcustomer.entity;

public class AccountEntity implements ParserEntity {

    private int login_first;

    private String token_seed;

    private AccountInfoEntity account_info;

    public int getLogin_first() {
        return login_first;
    }

    public void setLogin_first(int login_first) {
        this.login_first = login_first;
    }

    public String getToken_seed() {
        return token_seed;
    }

    public void setToken_seed(String token_seed) {
        this.token_seed = token_seed;
    }

    public AccountInfoEntity getAccount_info() {
        return account_info;
    }

    public void setAccount_info(AccountInfoEntity account_info) {
        this.account_info = account_info;
    }

}
