// Stand-in for the channel SDK's signed-in user; this stand-in signs nobody in.
package com.lt.sdk.base.model;

public class UserInfo {
}
