// Part of the server stand-in (localserver): the address book's APIs (com.taobao.mtop.deliver.*), each user's addresses
// kept in the store's "addresses" section (a list a user, the checkout reads it too); a division code names its
// province, city and district through the "divisions" section.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class AddressApis {

    static void register(LocalServer server) {
        server.store().load("localserver/address.json");
        server.register("com.taobao.mtop.deliver.getAddressList", AddressApis::list);
        server.register("com.taobao.mtop.deliver.createAddress", AddressApis::create);
        server.register("com.taobao.mtop.deliver.editAddress", AddressApis::edit);
        server.register("com.taobao.mtop.deliver.deleteAddress", AddressApis::delete);
    }

    /** The user's addresses, the default one first. */
    static Object list(JSONObject params, String userId, Store store) {
        JSONArray list = new JSONArray();
        for (Object address : addresses(userId, store)) {
            if (((JSONObject) address).getIntValue("status") == 1) {
                list.add(0, address);
            } else {
                list.add(address);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("addressList", list);
        return answer;
    }

    /** params fullName, mobile, post, divisionCode, addressDetail, setDefault ("1"): answers the new addressId. */
    static Object create(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONArray addresses = addresses(userId, store);
        JSONObject address = new JSONObject();
        address.put("deliverId", userId + "_" + (System.nanoTime() % 1000000000L));
        fill(address, params, store);
        addresses.add(address);
        makeDefault(addresses, address, "1".equals(params.getString("setDefault")) || addresses.size() == 1);
        JSONObject answer = new JSONObject();
        answer.put("addressId", address.getString("deliverId"));
        return answer;
    }

    /** params deliverId and the fields of create. */
    static Object edit(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONArray addresses = addresses(userId, store);
        JSONObject address = find(addresses, params.getString("deliverId"));
        fill(address, params, store);
        makeDefault(addresses, address, "1".equals(params.getString("setDefault")));
        return null;
    }

    /** params deliverId; when the default goes, the first one left becomes the default. */
    static Object delete(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONArray addresses = addresses(userId, store);
        JSONObject address = find(addresses, params.getString("deliverId"));
        addresses.remove(address);
        if (address.getIntValue("status") == 1 && !addresses.isEmpty()) {
            addresses.getJSONObject(0).put("status", 1);
        }
        return null;
    }

    private static JSONArray addresses(String userId, Store store) {
        JSONArray addresses = store.section("addresses").getJSONArray(userId);
        if (addresses == null) {
            addresses = new JSONArray();
            store.put("addresses", userId, addresses);
        }
        return addresses;
    }

    private static JSONObject find(JSONArray addresses, String deliverId) throws Api.Failure {
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.getJSONObject(i).getString("deliverId").equals(deliverId)) {
                return addresses.getJSONObject(i);
            }
        }
        throw new Api.Failure("ADDRESS_NOT_FOUND", "收货地址不存在");
    }

    private static void fill(JSONObject address, JSONObject params, Store store) throws Api.Failure {
        JSONArray division = store.section("divisions").getJSONArray(params.getString("divisionCode"));
        if (division == null || isEmpty(params.getString("fullName")) || isEmpty(params.getString("mobile"))
                || isEmpty(params.getString("addressDetail"))) {
            throw new Api.Failure("ADDRESS_PARAM_ERROR", "请填写完整的收货地址");
        }
        for (String key : new String[]{"fullName", "mobile", "post", "divisionCode", "addressDetail"}) {
            address.put(key, params.getString(key));
        }
        address.put("province", division.getString(0));
        address.put("city", division.getString(1));
        address.put("area", division.size() > 2 ? division.getString(2) : "");
        if (!address.containsKey("status")) {
            address.put("status", 0);
        }
    }

    private static void makeDefault(JSONArray addresses, JSONObject address, boolean isDefault) {
        if (!isDefault) {
            return;
        }
        for (int i = 0; i < addresses.size(); i++) {
            addresses.getJSONObject(i).put("status", addresses.getJSONObject(i) == address ? 1 : 0);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
