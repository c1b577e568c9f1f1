/*
 * Loads a flat JSON object from assets/ad_control.json into a map from ad position code to an
 * AdControlDTO wrapping its string value, and answers lookups from that map. One shared instance
 * is reached through Companion.getS_INSTANCE(). Lookups find nothing until init has run, and init
 * never clears the map, so a second call overwrites the codes it finds again.
 */
package com.velmeria.sdk;

import android.app.Activity;

import com.velmeria.ads.core.conf.AdControlDTO;
import com.velmeria.tools.LogTool;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds the ad-control config shipped in assets/ad_control.json: ad position code to its value.
 */
public class CAdConfSyncManager {
    /**
     * Gives Java callers a Companion.getS_INSTANCE() path to the single instance.
     */
    public static final Companion Companion = new Companion();
    private static final CAdConfSyncManager S_INSTANCE = new CAdConfSyncManager();
    private final Map<String, AdControlDTO> adControls = new HashMap<>();

    public static final class Companion {
        private Companion() {
        }

        public CAdConfSyncManager getS_INSTANCE() {
            return S_INSTANCE;
        }
    }

    public void init(Activity activity) {
        try (InputStream in = activity.getAssets().open("ad_control.json")) {
            JSONObject conf = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> codes = conf.keys(); codes.hasNext(); ) {
                String code = codes.next();
                adControls.put(code, new AdControlDTO(conf.getString(code)));
            }
        } catch (Exception e) {
            // Any failure, such as a missing asset or bad JSON, is only logged; codes stored
            // before the failure stay in the map.
            LogTool.e(CAdConfSyncManager.class.getSimpleName(), "ad config not loaded", e);
        }
    }

    public AdControlDTO readAdControlByCode(String code) {
        // Returns null for a code the file did not contain, or for any code when init has not run.
        return adControls.get(code);
    }
}
