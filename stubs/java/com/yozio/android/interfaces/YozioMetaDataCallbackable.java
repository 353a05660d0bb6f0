package com.yozio.android.interfaces;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for Yozio's YozioMetaDataCallbackable: told the meta data of a Yozio link and the
 * activity it should open.
 */
public interface YozioMetaDataCallbackable {
    void onCallback(Context context, String targetActivityClassName, HashMap<String, Object> metaData);
}
