/*
 * Shows a paged list of discounted products within the price bounds passed in by the launching
 * screen, and lets the user open a product or add it to the shop cart. Pull-to-refresh and
 * load-more both go through getData, which reuses the pagenum and isRefresh fields to either
 * replace or extend the list shared with the adapter. The cart button on a row fills a reusable
 * popup built once in initSkuWindow with that product's spec rows, or adds the product at once
 * when it has no specs. Confirming in the popup resolves a SKU id from the selections through
 * getSkuId, and addToCart posts it.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.ProductDiscount;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ScreenUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapGridLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.RecyclerDecoration.DividerItemDecoration;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.SkuSelectDialogFragment.SkuSelectDialogFragment;
import veltefen.jjsqzg.com.dedhyz.Field.AddToShopCartResult;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.Field.CartSku;
import veltefen.jjsqzg.com.dedhyz.Field.DiscountProduct;
import veltefen.jjsqzg.com.dedhyz.Field.ProductDiscount;
import veltefen.jjsqzg.com.dedhyz.Field.ShopDetial;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreProductDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreServerDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerProductDiscountAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerSkuOneAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerSkuTwoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *产品优惠窗口
 */
public class ProductDiscountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rootView)
    LinearLayout mRootView;
    @BindView(R.id.discount_list)
    RecyclerView mDiscountList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Adapter for the discount rows; after each successful load it is handed the same list object
     * held in the list field, so positions in click callbacks index into list.
     */
    private RecyclerProductDiscountAdapter adapter;
    /**
     * Page number sent to the server, starting at 1; raised before a load-more request and lowered
     * again when a request fails, so the next attempt asks for the same page.
     */
    private int pagenum = 1;    //页号
    /**
     * Set by pull-to-refresh and cleared only by a successful response, which then replaces the
     * list instead of appending to it.
     */
    private boolean isRefresh = false;  //是否刷新
    private List<DiscountProduct.ResultBean> list = new ArrayList<>();
    /**
     * Price bounds for the query, read from the launching intent; getData dereferences it on every
     * request.
     */
    private ProductDiscount discount;   //产品优惠实体
    private PopupWindow goodAddWindow;  //商品规格弹窗
    private ImageView goodIcon,goodClose;      //商品图标、关闭窗口
    private TextView goodTitle,goodPrice,goodSubmit,goodSelect,skuOneType,skuTwoType;   //商品标题、价格、确认、选择规格、规格类型1、规格类型2
    private RelativeLayout goodSpace;   //窗口空白处
    private RecyclerView skuOneList,skuTwoList;     //规格列表1，2
    private RecyclerSkuOneAdapter skuOneAdapter;    //规格适配器1
    private RecyclerSkuTwoAdapter skuTwoAdapter;    //规格适配器2
    /**
     * Shared between the cart-button handler, the popup confirm button and addToCart; skuId 0
     * means the product is added without a spec.
     */
    private int productId,skuId;    //商品ID、规格ID
    private List<ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean> tbskuList;   //商品规格列表
    private List<String> dataOneList;   //规格数据列表1
    private List<String> dataTwoList; //规格数据列表2
    /**
     * Whether each spec row has any values for the product in the popup; cleared by setGoodWindow
     * and set back to true only when the popup is dismissed.
     */
    private boolean skuOneExit = true, skuTwoExit = true;        //规格1、规格2存不存在
    @BindView(R.id.top_title)
    TextView mTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initView touches them, and the discount extra is read before
        // initData, because getData reads its bounds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_discount);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        discount = (ProductDiscount) intent.getSerializableExtra("discount");
        SkuSelectDialogFragment fragment = new SkuSelectDialogFragment();
        initView();
        initData();
    }

    private void initView() {
        mTopTitle.setText("折扣专区");
        initRefresh();
        initList();
        initSkuWindow();
    }

    /**
     * Each gesture disables the other one until loadComplete re-enables both, so a refresh and a
     * load-more never run at once and change pagenum together.
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh asks for page 1 again and marks the response to replace the list, not
                // extend it.
                mRefreshLayout.setEnableLoadmore(false);
                isRefresh = true;
                pagenum = 1;
                getData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mRefreshLayout.setEnableRefresh(false);
                // The page is raised before the request; a failed or rejected response lowers it
                // back.
                pagenum++;
                getData();
            }
        });
    }

    private void initList() {
        mDiscountList.setLayoutManager(new LinearLayoutManager(mContext));
        mDiscountList.addItemDecoration(new DividerItemDecoration(mContext));
        adapter = new RecyclerProductDiscountAdapter();
        mDiscountList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DiscountProduct.ResultBean resultBean = list.get(position);
                int productid = resultBean.getProductid();
                int shopid = resultBean.getShopid();
                if (resultBean.getServiceType() == 2) {
                    Intent intent = new Intent(mContext, StoreServerDetailActivity.class);
                    intent.putExtra("shopid", shopid);
                    intent.putExtra("productid", productid);
                    mContext.startActivity(intent);
                } else if (resultBean.getServiceType() == 1) {
                    Intent intent = new Intent(mContext, StoreProductDetailActivity.class);
                    intent.putExtra("productid", productid);
                    mContext.startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.good_item_cart://商品添加到购物车
                        // skuId is reset so that a product without specs is added with issku "0"
                        // rather than a spec left over from an earlier popup.
                        skuId = 0;
                        productId = list.get(position).getProductid();
                        // setGoodWindow opens the spec popup and returns true when the product has
                        // specs; only a product with none is added straight to the cart here, with
                        // the spec path going through the popup's confirm button.
                        boolean isSkuExist = setGoodWindow(position);//商品规格窗口
                        if (!isSkuExist) {
                            addToCart();
                            Logger.i("addToCart", "加入购物车:productid--->" + productId + "skuid--->" + skuId);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 设置商品规格窗口
     *
     * @param position 产品列表对应的位置
     */
    private boolean setGoodWindow(int position) {
        // Returns whether the product has at least one SKU; when it has none the popup is not
        // shown and the spec rows and flags are left untouched.
        boolean isSkuExist = false;
        DiscountProduct.ResultBean tbProductBean = list.get(position);
        tbskuList = tbProductBean.getTB_SKU();
        // Uses the first main image for the popup icon; with no main images the loader is given an
        // empty path so the previous product's image is not kept.
        if (!TextUtil.isEmptyList(tbProductBean.getMainImg())) {
            GlideUtils.loadRoundImage(mContext, tbProductBean.getMainImg().get(0).getImgserver() + "", goodIcon);
        } else {
            GlideUtils.loadRoundImage(mContext, "", goodIcon);
        }
        if (tbskuList != null && tbskuList.size() != 0) {
            isSkuExist = true;
            String productName = tbProductBean.getProductName();
            if (isNotEmpty(productName))
                goodTitle.setText(productName);
            // Collects the distinct non-empty first and second spec names in first-seen order; for
            // SKUs (Red,S), (Red,M), (Blue,S) row one becomes [Red, Blue] and row two [S, M].
            dataOneList = new ArrayList<>();
            dataTwoList = new ArrayList<>();
            for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean sku : tbskuList) {
                String sKuONname = sku.getSKuONname();
                String skuTNname = sku.getSkuTNname();
                if (!TextUtil.isEmpty(sKuONname) && !dataOneList.contains(sKuONname)) {
                    dataOneList.add(sKuONname);
                }
                if (!TextUtil.isEmpty(skuTNname) && !dataTwoList.contains(skuTNname)) {
                    dataTwoList.add(skuTNname);
                }
            }
            // A row with no values is hidden and its flag cleared, which later sends getSkuId and
            // the row click handlers into their single-row branches.
            if (dataOneList == null || dataOneList.size() == 0) {
                skuOneExit = false;
                skuOneType.setVisibility(View.GONE);
                skuOneList.setVisibility(View.GONE);
            } else {
                skuOneType.setVisibility(View.VISIBLE);
                // The row heading is taken from the first SKU only, so every SKU is expected to
                // carry the same spec type name.
                if (isNotEmpty(tbskuList.get(0).getSkuOAname()))
                    skuOneType.setText(tbskuList.get(0).getSkuOAname());
                skuOneList.setVisibility(View.VISIBLE);
                skuOneAdapter.setData(dataOneList, tbskuList);
            }
            if (dataTwoList == null || dataTwoList.size() == 0) {
                skuTwoExit = false;
                skuTwoType.setVisibility(View.GONE);
                skuTwoList.setVisibility(View.GONE);
            } else {
                skuTwoType.setVisibility(View.VISIBLE);
                if (isNotEmpty(tbskuList.get(0).getSkuTAname()))
                    skuTwoType.setText(tbskuList.get(0).getSkuTAname());
                skuTwoList.setVisibility(View.VISIBLE);
                skuTwoAdapter.setData(dataTwoList, tbskuList);
            }
            // Shows the full-screen popup anchored to the root layout with a vertical offset of
            // minus the screen height, moving it up from the anchor's bottom edge.
            goodAddWindow.showAsDropDown(mRootView, 0, 0 - ScreenUtils.getScreenHeight(mContext));
        }
        return isSkuExist;
    }

    /**
     * 初始化商品规格窗口
     */
    private void initSkuWindow() {
        // Inflated once and reused for every product; setGoodWindow only refills the views found
        // here.
        View addWindow = LayoutInflater.from(mContext).inflate(R.layout.skuwindow, null, false);
        // The popup is focusable and fills the screen; a background drawable is set together with
        // outside touchability so touches outside its content can dismiss it.
        goodAddWindow = new PopupWindow(addWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        goodAddWindow.setBackgroundDrawable(new BitmapDrawable());
        goodAddWindow.setOutsideTouchable(true);
        goodIcon = (ImageView) Comm.getView(addWindow, R.id.good_icon);
        goodTitle = (TextView) Comm.getView(addWindow, R.id.good_title);
        goodPrice = (TextView) Comm.getView(addWindow, R.id.good_price);
        goodSelect = (TextView) Comm.getView(addWindow, R.id.good_select);
        goodClose = (ImageView) Comm.getView(addWindow, R.id.good_close);
        skuOneType = (TextView) Comm.getView(addWindow, R.id.sku_one_type);
        skuOneList = (RecyclerView) Comm.getView(addWindow, R.id.sku_one_list);
        skuTwoType = (TextView) Comm.getView(addWindow, R.id.sku_two_type);
        skuTwoList = (RecyclerView) Comm.getView(addWindow, R.id.sku_two_list);
        goodSubmit = (TextView) Comm.getView(addWindow, R.id.good_submit);
        goodSpace = (RelativeLayout) Comm.getView(addWindow, R.id.good_space);
        goodClose.setOnClickListener(this);
        goodSpace.setOnClickListener(this);
        goodSubmit.setOnClickListener(this);
        // Both spec rows lay their values out in a four-column grid.
        skuOneList.setLayoutManager(new WrapGridLayoutManager(mContext, 4));
        skuTwoList.setLayoutManager(new WrapGridLayoutManager(mContext, 4));
        skuOneAdapter = new RecyclerSkuOneAdapter();
        skuTwoAdapter = new RecyclerSkuTwoAdapter();
        skuOneList.setAdapter(skuOneAdapter);
        skuTwoList.setAdapter(skuTwoAdapter);
        skuOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the picked value, then passes it to the second row's adapter through
                // setChangeSku and reads both current selections back to update the summary text,
                // price and image.
                String sku = dataOneList.get(position);
                skuOneAdapter.setSelectSKU(sku);
                if (skuTwoExit) {
                    skuTwoAdapter.setChangeSku(sku);
                    String skuOneSelect = skuOneAdapter.getSelectSku();
                    String skuTwoSelect = skuTwoAdapter.getSelectSku();
                    KLog.i("skuselect", skuOneSelect + "\t" + skuTwoSelect);
                    // When both rows have a selection the label reads "Red+S" and the SKU matching
                    // both names supplies the price and, if it has images, the first image; with
                    // only row one chosen the price shows "..." until row two is picked.
                    if (!TextUtil.isEmpty(skuTwoSelect)) {
                        goodSelect.setText(skuOneSelect + "+" + skuTwoSelect);
                        for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbSku : tbskuList) {
                            if (skuOneSelect.equals(tbSku.getSKuONname()) &&
                                    skuTwoSelect.equals(tbSku.getSkuTNname())) {
                                goodPrice.setText(tbSku.getPrice() + "");
                                if (!TextUtil.isEmptyList(tbSku.getTB_Imgs()))
                                    GlideUtils.loadRoundImage(mContext, tbSku.getTB_Imgs().get(0).getImgserver() + "", goodIcon);
                                break;
                            }
                        }
                    } else {
                        goodSelect.setText(skuOneSelect);
                        goodPrice.setText("...");
                    }
                } else {
                    // With no second row, the first SKU whose first name equals the selection
                    // gives the price and image.
                    String skuOneSelect = skuOneAdapter.getSelectSku();
                    KLog.i("skuselect", skuOneSelect);
                    goodSelect.setText(skuOneSelect);
                    for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbSku : tbskuList) {
                        if (skuOneSelect.equals(tbSku.getSKuONname())){
                            goodPrice.setText(tbSku.getPrice() + "");
                            if (!TextUtil.isEmptyList(tbSku.getTB_Imgs()))
                                GlideUtils.loadRoundImage(mContext, tbSku.getTB_Imgs().get(0).getImgserver() + "", goodIcon);
                            break;
                        }
                    }
                }
            }
        });

        skuTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mirrors the first row's handler with the rows swapped: the pick is passed to row
                // one, and the price is shown only once row one also has a selection.
                String sku = dataTwoList.get(position);
                skuTwoAdapter.setSelectSKU(sku);
                if (skuOneExit) {
                    skuOneAdapter.setChangeSku(sku);
                    String skuOneSelect = skuOneAdapter.getSelectSku();
                    String skuTwoSelect = skuTwoAdapter.getSelectSku();
                    KLog.i("skuselect", skuOneSelect + "\t" + skuTwoSelect);
                    if (!TextUtil.isEmpty(skuOneSelect)) {
                        goodSelect.setText(skuOneSelect + "+" + skuTwoSelect);
                        for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbSku : tbskuList) {
                            if (skuOneSelect.equals(tbSku.getSKuONname()) &&
                                    skuTwoSelect.equals(tbSku.getSkuTNname())) {
                                goodPrice.setText(tbSku.getPrice() + "");
                                if (!TextUtil.isEmptyList(tbSku.getTB_Imgs()))
                                    GlideUtils.loadRoundImage(mContext, tbSku.getTB_Imgs().get(0).getImgserver() + "", goodIcon);
                                break;
                            }
                        }
                    } else {
                        goodSelect.setText(skuTwoSelect);
                        goodPrice.setText("...");
                    }
                } else {
                    String skuTwoSelect = skuTwoAdapter.getSelectSku();
                    KLog.i("skuselect", skuTwoSelect);
                    goodSelect.setText(skuTwoSelect);
                    for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbSku : tbskuList) {
                        // With no first row, the first SKU whose second name equals the selection
                        // gives the price and image.
                        if (skuTwoSelect.equals(tbSku.getSkuTNname())) {
                            goodPrice.setText(tbSku.getPrice() + "");
                            if (!TextUtil.isEmptyList(tbSku.getTB_Imgs()))
                                GlideUtils.loadRoundImage(mContext, tbSku.getTB_Imgs().get(0).getImgserver() + "", goodIcon);
                            break;
                        }
                    }
                }
            }
        });
        // Runs on every dismissal, including outside touches, clearing both rows' selections and
        // restoring both existence flags so the next setGoodWindow starts from the same state.
        goodAddWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//窗口关闭监听
            @Override
            public void onDismiss() {
                skuOneAdapter.clear();
                skuTwoAdapter.clear();
                skuOneExit = true;
                skuTwoExit = true;
                goodPrice.setText("...");
                goodSelect.setText("...");
            }
        });
    }

    private void initData() {
        // Only the first load shows the blocking dialog; refresh and load-more rely on the refresh
        // layout's own indicators, and loadComplete hides the dialog either way.
        DialogFactory.showRequestDialog(mContext);
        getData();
    }

    private void getData() {
        // Requests ten products per page within the discount's lower and upper limits, with sort
        // 0.
        HttpParams params = OkClient.getParamsInstance()
                .put("pagenum", pagenum)
                .put("pagesize", 10)
                .put("lowerlimit", discount.getLower())
                .put("upperlimit", discount.getUpper())
                .put("sort", 0)
                .getParams();
        OkClient.getInstance().get("http://shop.api.mall.example/api/Page/QueryDiscountProducts", params, new OkClient.EntityCallBack<DiscountProduct>(mContext, DiscountProduct.class) {
            @Override
            public void onSuccess(Response<DiscountProduct> response) {
                super.onSuccess(response);
                loadComplete(true);
                DiscountProduct body = response.body();
                // A response whose error code is not 0 keeps the current list and lowers pagenum
                // so the same page is asked for next time.
                if (body != null && body.getErrorCode() == 0) {
                    if (isRefresh) {
                        isRefresh = false;
                        // On refresh the list field is replaced by the response's own list, which
                        // later load-more pages then append to.
                        list = body.getResult();
                    } else {
                        list.addAll(body.getResult());
                    }
                    adapter.setNewData(list);
                } else {
                    pagenum--;
                }
            }

            @Override
            public void onError(Response<DiscountProduct> response) {
                super.onError(response);
                // A failed refresh keeps isRefresh and leaves pagenum at 0, so the next load-more
                // asks for page 1 again and replaces the list.
                pagenum--;
                loadComplete(false);
            }
        });
    }

    /**
     * 刷新结束
     */
    private void loadComplete(boolean isComplete) {
        // Both gestures are re-enabled and both indicators finished whichever one started the
        // request, since only one can be active at a time.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.finishLoadmore(isComplete);
        mRefreshLayout.finishRefresh(isComplete);
        DialogFactory.hideRequestDialog();
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the close icon and the blank area outside the popup content dismiss the popup,
            // which in turn triggers the reset in the dismiss listener.
            case R.id.good_close://商品窗口关闭
            case R.id.good_space:
                if (goodAddWindow.isShowing())
                    goodAddWindow.dismiss();
                break;
            case R.id.good_submit://确定
                // When no SKU matches the selections getSkuId returns 0 and the popup stays open
                // without adding anything.
                skuId = getSkuId();
                if (skuId != 0) {
                    addToCart();
                    // Dismissing right after starting the request clears the spec selections; the
                    // request already holds its own copy of productId and skuId in the built JSON.
                    goodAddWindow.dismiss();
                }
                break;
        }
    }

    /**
     * 加入购物车
     */
    private void addToCart() {
        // Always adds a count of one; the cart entry carries issku "0" with no spec list when
        // skuId is 0, and issku "1" with a single spec entry otherwise.
        DialogFactory.showRequestDialog(mContext);
        CartSku cartSku = new CartSku();
        cartSku.setProductid(productId + "");
        cartSku.setCount("1");
        if (skuId == 0) {
            cartSku.setIssku("0");
        } else {
            cartSku.setIssku("1");
            List<CartSku.SkusBean> list = new ArrayList<>();
            CartSku.SkusBean skusBean = new CartSku.SkusBean();
            skusBean.setCount("1");
            skusBean.setSkuid(skuId + "");
            list.add(skusBean);
            cartSku.setSkus(list);
        }
        // The entry is serialized with fastjson and sent as the json parameter together with the
        // user's token.
        String jsonstr = JSON.toJSONString(cartSku);
        Logger.i("jsonstr", jsonstr);
        HttpParams params = OkClient.getParamsInstance()
                .put("token", Constants.Token)
                .put("json", jsonstr)
                .getParams();
        OkClient.getInstance().get("http://shop.api.mall.example/api/User/AddToShopCart", params, new OkClient.EntityCallBack<AddToShopCartResult>(mContext, AddToShopCartResult.class) {
            @Override
            public void onSuccess(Response<AddToShopCartResult> response) {
                // The dialog is hidden in both callbacks so it does not stay up after the request
                // ends; only an error code of 0 counts as success.
                DialogFactory.hideRequestDialog();
                super.onSuccess(response);
                BaseEntity body = response.body();
                if (body != null && body.getErrorCode() == 0) {
                    ToastUtils.success("成功加入购物车");
                } else {
                    ToastUtils.error("加入购物车失败");
                }
            }

            @Override
            public void onError(Response<AddToShopCartResult> response) {
                DialogFactory.hideRequestDialog();
                ToastUtils.error("加入购物车失败");
            }
        });
    }

    /**
     * 获取规格ID
     *
     * @return 获取结果
     */
    private int getSkuId() {
        // Walks the product's SKUs and returns the id of the first one matching the current
        // selection for whichever rows exist; 0 means no match.
        int skuid = 0;
        for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbSku : tbskuList) {
            // Only row one exists: an unselected row or a value matching no SKU leaves the result
            // at 0 without a message.
            if (skuOneExit && !skuTwoExit) {    //只有一个规格且是一行规格
                String skuOne = skuOneAdapter.getSelectSku();
                if (skuOne != null && skuOne.equals(tbSku.getSKuONname())) {
                    KLog.i("addToCart", "加入购物车:productid--->" + productId + "\tskuone--->" + skuOne + "\tskuid--->" + tbSku.getSkuid());
                    skuid = tbSku.getSkuid();
                    break;
                }
            } else if (!skuOneExit && skuTwoExit) {//两个规格只有一行
                // Only row two exists, matched on the second spec name the same way.
                String skuTwo = skuTwoAdapter.getSelectSku();
                if (skuTwo != null && skuTwo.equals(tbSku.getSkuTNname())) {
                    KLog.i("addToCart", "加入购物车:productid--->" + productId + "\tskuTwo-->" + skuTwo + "\tskuid--->" + tbSku.getSkuid());
                    skuid = tbSku.getSkuid();
                    break;
                }
            } else if (skuOneExit && skuTwoExit) {  //两个规格是两行
                String skuOne = skuOneAdapter.getSelectSku();
                String skuTwo = skuTwoAdapter.getSelectSku();
                // Both rows exist: a missing selection in either row shows a notice and stops the
                // loop at once, so the result stays 0.
                if (skuOne == null || skuTwo == null) {
                    ToastUtils.notify("请选择规格");
                    break;
                }
                // Both names must match the same SKU; for selections Red and M in the example
                // above only the (Red,M) SKU's id is returned.
                if (skuOne.equals(tbSku.getSKuONname()) && skuTwo.equals(tbSku.getSkuTNname())) {
                    Logger.i("addToCart", "加入购物车:productid--->" + productId + "\tskuone--->" + skuOne + "\tskutwo--->" + skuTwo + "\tskuid--->" + tbSku.getSkuid());
                    skuid = tbSku.getSkuid();
                    break;
                }
            }

        }

        // When neither row exists, no branch matches and 0 is returned.
        return skuid;
    }
}
