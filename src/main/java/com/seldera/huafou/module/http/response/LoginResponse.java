/*
 * Plain holder for the login reply: a token, a numeric user id and an int new-user flag.
 */
package com.seldera.huafou.module.http.response;

public class LoginResponse {
    public String token;
    public int userId;
    public int newUserFlag;
}
