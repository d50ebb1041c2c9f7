// Part of stubs/server, the stand-in for the app's backend: the shop service's coupons: the
// platform's and a store's coupon activities (CouponPlatformFragment, StoreCouponActivity) and
// taking one (ObtainCoupons). A taken coupon goes to userCoupons. Also the user's coupons
// (PlatFormOrStoreCouponFragment) and the stores giving coupons (CouponStoreListFragment).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class ShopCoupons implements Area {

    @Override
    public void register(Routes routes) {
        routes.shop("Page/QueryCoupons", this::coupons);
        routes.shop("User/ObtainCoupons", this::obtain);
        routes.shop("User/QueryMyCoupons", this::mine);
        routes.shop("Page/QueryCouponShops", this::shops);
    }

    /** MyCouponEntity: the user's coupons not used nor ended, the platform's (type 1) or the stores' (other types). */
    private Object mine(Req r) throws Fail {
        JSONObject user = r.needUser();
        boolean platform = r.integer("type", 1) == 1;
        JSONArray out = new JSONArray();
        for (JSONObject t : Db.where(r.db.list("userCoupons"), "MemberID", user.get("MemberID"))) {
            JSONObject c = ShopCart.coupon(r.db, t);
            if (c == null || (c.getIntValue("CM_ShopId") == 0) != platform) continue;
            JSONObject store = r.db.store(c.get("CM_ShopId"));
            c.put("CM_Id", c.remove("CM_ID"));
            c.put("ShopName", store == null ? "平台通用" : store.get("ShopName"));
            c.put("ServiceType", store == null ? 0 : store.getIntValue("ServiceType"));
            out.add(c);
        }
        return r.ok(out);
    }

    /** CouponStoreListEntity: the stores with a store coupon activity not ended, one page. */
    private Object shops(Req r) throws Fail {
        JSONArray out = new JSONArray();
        for (Object o : r.db.list("stores")) {
            JSONObject s = (JSONObject) o;
            for (JSONObject a : Db.where(r.db.list("couponActivities"), "shopid", s.get("shopid"))) {
                if (a.getIntValue("type") != 2 || ended(a)) continue;
                JSONObject row = new JSONObject(true);
                row.put("shopid", s.get("shopid"));
                row.put("ShopName", s.get("ShopName"));
                row.put("logo", s.get("Logo"));
                row.put("mdetails", s.get("Note"));
                out.add(row);
                break;
            }
        }
        return r.ok(r.page(out));
    }

    /**
     * PlatformCoupon / StoreCoupon: the coupon activities not ended of the type asked for (1 the
     * platform's, 2 the store shopid's), each coupon with its ShopName and ServiceType, and
     * CM_IsHave (when it was taken) for a coupon the token's user has taken; absent otherwise.
     */
    private Object coupons(Req r) throws Fail {
        int type = r.integer("type", 1);
        String shopId = r.str("shopid", "0");
        JSONObject user = r.user();
        JSONArray out = new JSONArray();
        for (Object o : r.db.list("couponActivities")) {
            JSONObject a = (JSONObject) o;
            if (!Db.same(a.get("type"), type) || (type == 2 && !Db.same(a.get("shopid"), shopId)) || ended(a)) continue;
            JSONObject store = r.db.store(a.get("shopid"));
            JSONObject activity = Db.copy(a, "type", "shopid", "TB_Coupons");
            JSONArray coupons = new JSONArray();
            for (Object c : Db.array(a, "TB_Coupons")) {
                JSONObject coupon = Db.copy((JSONObject) c);
                coupon.put("ShopName", store == null ? "平台通用" : store.get("ShopName"));
                coupon.put("ServiceType", store == null ? 0 : store.getIntValue("ServiceType"));
                JSONObject taken = user == null ? null : taken(r.db, user, coupon.get("CM_CouponId"));
                if (taken != null) coupon.put("CM_IsHave", taken.get("CM_CreateTime"));
                coupons.add(coupon);
            }
            activity.put("TB_Coupons", coupons);
            out.add(activity);
        }
        return r.ok(out);
    }

    /** ObtainCouponResult: the token's user takes the coupon couponid, once (5 when taken before). */
    private Object obtain(Req r) throws Fail {
        JSONObject user = r.needUser();
        String couponId = r.need("couponid");
        JSONObject activity = null, coupon = null;
        for (Object o : r.db.list("couponActivities")) {
            coupon = Db.find(Db.array((JSONObject) o, "TB_Coupons"), "CM_CouponId", couponId);
            if (coupon != null) {
                activity = (JSONObject) o;
                break;
            }
        }
        if (coupon == null) throw Fail.none("优惠券");
        if (ended(activity)) throw new Fail(6, "该活动不存在或已删除");
        if (taken(r.db, user, couponId) != null) throw new Fail(5, "此优惠券已领取");
        JSONObject mine = new JSONObject(true);
        mine.put("CM_Id", r.db.nextId("userCoupons", "CM_Id"));
        mine.put("MemberID", user.get("MemberID"));
        mine.put("CM_CouponId", coupon.get("CM_CouponId"));
        mine.put("CM_ActivityId", activity.get("CM_ActivityId"));
        mine.put("CM_CreateTime", Db.time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        mine.put("CM_IsUse", 0);
        r.db.list("userCoupons").add(mine);
        return r.ok(mine.get("CM_Id"));
    }

    /** Whether the coupon activity's CM_EndTime has passed (one without an end time runs on). */
    static boolean ended(JSONObject activity) {
        long end = Db.parseTime(activity.getString("CM_EndTime"));
        return end >= 0 && end < System.currentTimeMillis();
    }

    /** The user's record of having taken the coupon, or null. */
    static JSONObject taken(Db db, JSONObject user, Object couponId) {
        for (JSONObject t : Db.where(db.list("userCoupons"), "MemberID", user.get("MemberID"))) {
            if (Db.same(t.get("CM_CouponId"), couponId)) return t;
        }
        return null;
    }
}
