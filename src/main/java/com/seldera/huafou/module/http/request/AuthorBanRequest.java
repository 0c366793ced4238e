/*
 * Holds an action code and an author id for a ban request. Gson reads the private fields directly,
 * so the getters and setters only serve app code.
 */
package com.seldera.huafou.module.http.request;

public class AuthorBanRequest {
    private int action;
    // 原创作者的id
    private int authorId;

    public AuthorBanRequest(int action, int authorId) {
        this.action = action;
        this.authorId = authorId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }
}
