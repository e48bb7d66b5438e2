/*
 * A login channel: doLoginReq takes JS's request text as is, and getType names the channel.
 */
package com.pridarel.login;

/**
 * A login channel. LoginApi hands it the login request from JS.
 */
public abstract class ILoginInterface {

    public abstract void doLoginReq(String param);

    public abstract String getType();
}
