/*
 * Wraps the page's role JSON; each getter reads its key with optString and gives an empty string
 * when the key is missing. Key names differ in case from PayParam's: roleId here, roleid there.
 */
package com.evtalix.channel;

import org.json.JSONObject;

/** A game role, as the page hands it over in JSON. */
public class RoleInfo {

    private final JSONObject json;

    public RoleInfo(JSONObject json) {
        this.json = json;
    }

    public String getServerId() { return json.optString("serverId"); }

    public String getServerName() { return json.optString("serverName"); }

    public String getRoleId() { return json.optString("roleId"); }

    public String getRoleName() { return json.optString("roleName"); }

    public String getRoleLevel() { return json.optString("roleLevel"); }
}
