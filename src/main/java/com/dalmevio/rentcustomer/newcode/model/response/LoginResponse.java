/*
 * Data holder for the login and registration result: the token_seed string and the account_info
 * UserEntity, each with a plain getter and setter. Both fields stay null until set.
 */
package com.dalmevio.rentcustomer.newcode.model.response;

import com.dalmevio.rentcustomer.newcode.model.UserEntity;

public class LoginResponse {
    private String token_seed;

    public String getToken_seed() {
        return token_seed;
    }

    public void setToken_seed(String token_seed) {
        this.token_seed = token_seed;
    }

    private UserEntity account_info;

    public UserEntity getAccount_info() {
        return account_info;
    }

    public void setAccount_info(UserEntity account_info) {
        this.account_info = account_info;
    }

}
