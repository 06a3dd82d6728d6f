// Stand-in for the publisher's SDK (sign-in, billing, role reports), which can't be had here.
package com.zsyx.zssuper.protocol.request;

import java.util.LinkedHashMap;
import java.util.Map;

// An order handed to ZSGameSDK.pay: keeps each value that is set.
public class ZSPayInfo
{
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void setAmount(int amount) { values.put("amount", amount); }
    public void setRole_id(String role_id) { values.put("role_id", role_id); }
    public void setAttach(String attach) { values.put("attach", attach); }
    public void setRole_name(String role_name) { values.put("role_name", role_name); }
    public void setProduct_id(String product_id) { values.put("product_id", product_id); }
    public void setProduct_name(String product_name) { values.put("product_name", product_name); }
    public void setCp_order_sn(String cp_order_sn) { values.put("cp_order_sn", cp_order_sn); }
    public void setZone_id(String zone_id) { values.put("zone_id", zone_id); }
    public void setZone_name(String zone_name) { values.put("zone_name", zone_name); }
    public void setRole_level(int role_level) { values.put("role_level", role_level); }

    @Override
    public String toString() { return values.toString(); }
}
