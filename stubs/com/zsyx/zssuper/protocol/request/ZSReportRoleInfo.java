// Stand-in for the publisher's SDK (sign-in, billing, role reports), which can't be had here.
package com.zsyx.zssuper.protocol.request;

import java.util.LinkedHashMap;
import java.util.Map;

// A role report handed to ZSGameSDK.submitRoleInfo: keeps each value that is set.
public class ZSReportRoleInfo
{
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void setEvent(int event) { values.put("event", event); }
    public void setRole_id(String role_id) { values.put("role_id", role_id); }
    public void setRole_name(String role_name) { values.put("role_name", role_name); }
    public void setRole_level(String role_level) { values.put("role_level", role_level); }
    public void setZone_id(String zone_id) { values.put("zone_id", zone_id); }
    public void setZone_name(String zone_name) { values.put("zone_name", zone_name); }
    public void setBalance(String balance) { values.put("balance", balance); }
    public void setVip(String vip) { values.put("vip", vip); }
    public void setParty_name(String party_name) { values.put("party_name", party_name); }
    public void setAttach(String attach) { values.put("attach", attach); }

    @Override
    public String toString() { return values.toString(); }
}
