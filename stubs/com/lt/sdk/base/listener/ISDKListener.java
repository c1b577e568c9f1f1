// Stand-in for the channel SDK's callback interface (sign-in, pay, results).
package com.lt.sdk.base.listener;

import com.lt.sdk.base.model.UserInfo;
import com.lt.sdk.base.verify.UToken;

public interface ISDKListener {
    void onInitResult(int code, String objString);

    void onLoginResult(int code, UserInfo userInfo);

    void onSwitchAccount(UToken user);

    void onLogout();

    void onPayResult(int code, String objString);

    void onResult(int code, String objString);

    void onRedeemResult(String codeResult);
}
