// Stand-in for the channel SDK's account token; this stand-in signs nobody in.
package com.lt.sdk.base.verify;

public class UToken {
}
