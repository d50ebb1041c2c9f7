package veltefen.jjsqzg.com.dedhyz.Field;

/**
 * File description.
 *
 * @description: 领取优惠券的返回，只看 ErrorCode（0 成功，5 已领取）
 */
public class ObtainCouponResult extends BaseEntity {
}
