// Part of stubs/server, the stand-in for the app's backend: the shop service's city list for the
// car-bill (traffic violation) query, /api/Tool/QueryCity (CarBillPickCityActivity).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

final class ShopTool implements Area {

    @Override
    public void register(Routes routes) {
        routes.shop("Tool/QueryCity", this::cities);
    }

    /**
     * ResultStringEntity whose Result is the JSON text of the query service's answer:
     * {resultcode 200, result: {<province code>: {province, province_code, citys: [...]}}}; the
     * caller reads it as ProviderUtil.CityBean after putting "ZJ" for the province code. An unknown
     * province gives resultcode 201 and no result.
     */
    private Object cities(Req r) throws Fail {
        String code = r.need("province");
        JSONObject province = null;
        for (Object o : r.db.list("carCities")) {
            if (((JSONObject) o).getString("province_code").equalsIgnoreCase(code)) province = (JSONObject) o;
        }
        JSONObject answer = new JSONObject(true);
        if (province == null) {
            answer.put("resultcode", 201);
            answer.put("reason", "错误的省份代码");
        } else {
            JSONObject result = new JSONObject(true);
            result.put(province.getString("province_code"), province);
            answer.put("resultcode", 200);
            answer.put("reason", "查询成功");
            answer.put("result", result);
        }
        return r.ok(JSON.toJSONString(answer));
    }
}
