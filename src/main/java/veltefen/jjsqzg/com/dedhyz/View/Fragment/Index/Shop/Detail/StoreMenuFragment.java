/*
 * Shows one shop's catalog as two linked lists: category names on the left and every product on
 * the right, flattened in category order, with a decoration that groups the right list by each
 * product's category title. Tapping a category scrolls the right list to that category's first
 * product using stored start positions, and the decoration callback moves the left selection as
 * the right list scrolls. A product's cart button either posts it to the cart at once or, if it
 * has SKUs, opens a bottom popup where one or two option lists choose the SKU whose id is then
 * sent. The popup fields (tbskuList, dataOneList/dataTwoList, skuOneExit/skuTwoExit, productId,
 * skuId) are written by setGoodWindow and the cart-button handler, then read by the popup
 * listeners, getSkuId and addToCart, so setGoodWindow must run before the popup can be used.
 */
package veltefen.jjsqzg.com.dedhyz.View.Fragment.Index.Shop.Detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Common.okgo.OkClient;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.LayoutManager.WrapGridLayoutManager;
import veltefen.jjsqzg.com.dedhyz.Controller.Wiget.RecyclerDecoration.ItemDecoration;
import veltefen.jjsqzg.com.dedhyz.Field.AddToShopCartResult;
import veltefen.jjsqzg.com.dedhyz.Field.BaseEntity;
import veltefen.jjsqzg.com.dedhyz.Field.CartSku;
import veltefen.jjsqzg.com.dedhyz.Field.ShopDetial;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreProductDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.Store.StoreServerDetailActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Cart.ShoppingCartActivity;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.AdapterLeft;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.AdapterRight;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerSkuOneAdapter;
import veltefen.jjsqzg.com.dedhyz.View.Adapter.RecyclerSkuTwoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because of the extra constructor; the system recreates fragments
 * through the empty constructor, so all state has to come back through the arguments.
 */
@SuppressLint("ValidFragment")
public class StoreMenuFragment extends Fragment implements View.OnClickListener
{
    @BindView(R.id.listview_left)
    RecyclerView mListViewLeft;
    @BindView(R.id.listview_right)
    RecyclerView mListViewRight;
    @BindView(R.id.activity_main)
    RelativeLayout mActivityMain;
    private AdapterLeft mAdapterLeft;
    private AdapterRight mAdapterRight;
    /**
     * Every product of every class in class order; an index here is the same as a position in the
     * right adapter, which is how the click handlers and decoration callbacks find the product.
     */
    private ArrayList<ShopDetial.ResultBean.TBCLASSBean.TBProductBean> dataList = new ArrayList<>();
    /**
     * Class names in order, so index i is left list item i and matches titlePosList index i.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * Entry i is the dataList index of class i's first product; for classes holding 3 and 2
     * products this is [0, 3], and an empty class gets the same start as the class after it.
     */
    private ArrayList<Integer> titlePosList = new ArrayList<>();
    /**
     * Last title pushed to the left list by the decoration callback; it starts empty, so the first
     * title reported always counts as a change.
     */
    private String mCurTitle = "";
    private FragmentActivity mActivity;

    private RelativeLayout goodSpace;
    private PopupWindow goodAddWindow;
    /**
     * Product whose cart button was last tapped, set before setGoodWindow and read by addToCart.
     */
    private int productId;
    /**
     * Zero means no SKU, which makes addToCart send the product without a SKU entry.
     */
    private int skuId;
    private RecyclerSkuOneAdapter skuOneAdapter;
    private RecyclerView skuOneList;
    private RecyclerSkuTwoAdapter skuTwoAdapter;
    private RecyclerView skuTwoList;
    private ImageView goodIcon;
    private TextView goodTitle;
    private TextView goodPrice;
    private TextView goodSelect;
    private TextView skuOneType;
    private TextView skuTwoType;
    private ImageView goodClose;
    private TextView goodSubmit;
    private List<ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean> tbskuList;
    private ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean currentProduct;
    private ArrayList<String> dataOneList;
    private ArrayList<String> dataTwoList;
    /**
     * Product main image used as the popup icon when the chosen SKU has no images of its own.
     */
    private String mainImage;

    private int shopid;
    /**
     * Compared with type_server: a service shop hides the buy box and opens the service detail
     * screen, while any other value is handled as goods.
     */
    private int type;
    private ShopDetial.ResultBean body;
    private int type_good=1;
    private int type_server=2;
    /**
     * Whether the current product has values for the first and second option; only setGoodWindow
     * sets them false, and the popup's dismiss listener puts both back to true.
     */
    private boolean skuOneExit=true;
    private boolean skuTwoExit=true;

    @BindView(R.id.list_main)
    LinearLayout mListMain;
    @BindView(R.id.menu_buy_box)
    RelativeLayout mMenuBuyBox;
    Unbinder unbinder;

    public StoreMenuFragment()
    {
        // Required empty public constructor
    }

    /** The shop goes into the arguments, which the system hands back when it recreates this fragment. */
    public StoreMenuFragment(int shopid,int type,ShopDetial.ResultBean body)
    {
        Bundle args = new Bundle();
        args.putInt("shopid", shopid);
        args.putInt("type", type);
        args.putSerializable("body", body);
        setArguments(args);
    }

    public static StoreMenuFragment newInstance(int shopid,int type,ShopDetial.ResultBean body)
    {
        return new StoreMenuFragment(shopid,type,body);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Read from the arguments rather than kept from the constructor, because only the
        // arguments survive when the fragment is recreated.
        shopid = getArguments().getInt("shopid");
        type = getArguments().getInt("type");
        body = (ShopDetial.ResultBean) getArguments().getSerializable("body");
        View view = inflater.inflate(R.layout.fragment_data, container, false);
        // Binding must happen before initView, which uses the bound lists and buy box.
        unbinder = ButterKnife.bind(this, view);
        // mActivity is needed by initView and initData, and initView must come first because
        // initData fills the adapters it creates.
        mActivity = getActivity();
        initView();
        initData();
        return view;
    }

    private void initView()
    {
        initLeftList();
        initRightList();
        Logger.i("type",type);
        // A service shop has no cart, so the buy box is hidden.
        if(type==type_server)
        {
            mMenuBuyBox.setVisibility(View.GONE);
        }
    }

    private void initData()
    {
        // The popup and its views are rebuilt with each new view, so every popup field refers to
        // the current window.
        initSKUWindow();
        // The lists are fields that outlive the view, so they are cleared to avoid adding the
        // catalog twice when the view is recreated.
        dataList.clear();
        titleList.clear();
        titlePosList.clear();
        List<ShopDetial.ResultBean.TBCLASSBean> TBClassList = body.getTB_CLASS();
        for(ShopDetial.ResultBean.TBCLASSBean tbclass:TBClassList)
        {
            // The start index is taken before this class's products are appended, so it points at
            // the first of them.
            titlePosList.add(dataList.size());
            titleList.add(tbclass.getName());
            List<ShopDetial.ResultBean.TBCLASSBean.TBProductBean> tbProductList = tbclass.getTB_Product();
            for(ShopDetial.ResultBean.TBCLASSBean.TBProductBean productBean:tbProductList)
            {
                // Each product carries its class name, which the decoration callbacks return as
                // its group.
                productBean.setTitle(tbclass.getName());
                dataList.add(productBean);
            }
        }
        // The decoration was given dataList itself, so it sees the products filled in here.
        mAdapterLeft.setNewData(titleList);
        mAdapterRight.setNewData(dataList);
    }

    private void initSKUWindow()
    {
        // Inflated without a parent because the view becomes the popup's content.
        View addWindow = LayoutInflater.from(mActivity)
                                       .inflate(R.layout.skuwindow, null, false);
        // Full screen and focusable; the background drawable with outside touch enabled lets
        // touches outside the content dismiss it, and good_space covers the rest of the screen.
        goodAddWindow = new PopupWindow(addWindow,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        goodAddWindow.setBackgroundDrawable(new BitmapDrawable());
        goodAddWindow.setOutsideTouchable(true);
        goodIcon = Comm.getView(addWindow, R.id.good_icon);
        goodTitle = Comm.getView(addWindow, R.id.good_title);
        goodPrice = Comm.getView(addWindow, R.id.good_price);
        goodSelect = Comm.getView(addWindow, R.id.good_select);
        goodClose = Comm.getView(addWindow, R.id.good_close);
        skuOneType = Comm.getView(addWindow, R.id.sku_one_type);
        skuOneList = Comm.getView(addWindow, R.id.sku_one_list);
        skuTwoType = Comm.getView(addWindow, R.id.sku_two_type);
        skuTwoList = Comm.getView(addWindow, R.id.sku_two_list);
        goodSubmit = Comm.getView(addWindow, R.id.good_submit);
        goodSpace = Comm.getView(addWindow, R.id.good_space);

        goodClose.setOnClickListener(this);
        goodSpace.setOnClickListener(this);
        goodSubmit.setOnClickListener(this);

        // Option values are laid out four to a row.
        skuOneList.setLayoutManager(new WrapGridLayoutManager(mActivity, 4));
        skuTwoList.setLayoutManager(new WrapGridLayoutManager(mActivity, 4));


        skuOneAdapter = new RecyclerSkuOneAdapter();
        skuTwoAdapter = new RecyclerSkuTwoAdapter();

        skuOneList.setAdapter(skuOneAdapter);
        skuTwoList.setAdapter(skuTwoAdapter);


        // With only the first option, a tap selects the SKU whose first name matches; otherwise
        // the value is passed to the second adapter through setChangeSku, and a SKU is resolved
        // only once a second value is also selected.
        skuOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(
                    BaseQuickAdapter adapter, View view, int position)
            {
                String sku = dataOneList.get(position);
                skuOneAdapter.setSelectSKU(sku);
                KLog.i("skuTwoExit",skuTwoExit);
                if(!skuTwoExit)
                {
                    String skuOneSelect = skuOneAdapter.getSelectSku();
                    KLog.i("skuselect",skuOneSelect);
                    goodSelect.setText(skuOneSelect);
                    for(ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbSku:tbskuList)
                    {
                        // The first SKU with a matching first name wins; its price is shown and
                        // its first image, or the product main image when it has none.
                        if(skuOneSelect.equals(tbSku.getSKuONname()))
                        {
                            currentProduct=tbSku;
                            goodPrice.setText(""+tbSku.getPrice());
                            if(!TextUtil.isEmptyList(tbSku.getTB_Imgs()))
                            {
                                GlideUtils.loadRoundImage(mActivity, ""+tbSku.getTB_Imgs()
                                                                             .get(0)
                                                                             .getImgserver(), goodIcon);
                            }else
                            {
                                GlideUtils.loadRoundImage(mActivity, mainImage, goodIcon);

                            }
                            break;
                        }
                    }
                }else
                {
                    skuTwoAdapter.setChangeSku(sku);
                    String skuOneSelect = skuOneAdapter.getSelectSku();
                    String skuTwoSelect = skuTwoAdapter.getSelectSku();
                    KLog.i("skuselect", skuOneSelect+"\t"+skuTwoSelect);
                    if(!TextUtil.isEmpty(skuTwoSelect))
                    {
                        goodSelect.setText(skuOneSelect + "+" + skuTwoSelect);
                        for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbSku : tbskuList) {
                            // Both names must match, so with SKUs (Red, L) and (Red, M), picking
                            // Red then M resolves (Red, M).
                            if (skuOneSelect.equals(tbSku.getSKuONname()) && skuTwoSelect.equals(tbSku.getSkuTNname())) {
                                currentProduct=tbSku;
                                goodPrice.setText("" + tbSku.getPrice());
                                if (!TextUtil.isEmptyList(tbSku.getTB_Imgs())) {
                                    GlideUtils.loadRoundImage(mActivity, "" + tbSku.getTB_Imgs().get(0).getImgserver(), goodIcon);
                                }else
                                {
                                    GlideUtils.loadRoundImage(mActivity, mainImage, goodIcon);
                                }
                                break;
                            }
                        }
                    }else
                    {
                        // Until the second value is picked no price is known, so the price shows a
                        // placeholder.
                        goodSelect.setText(skuOneSelect);
                        goodPrice.setText("...");
                    }
                }
            }
        });

        // Mirror of the first listener with the roles of the two options swapped.
        skuTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(
                    BaseQuickAdapter adapter, View view, int position)
            {
                String sku = dataTwoList.get(position);
                skuTwoAdapter.setSelectSKU(sku);
                KLog.i("skuonexist",skuOneExit);
                if(!skuOneExit)
                {
                    String skuTwoSelect = skuTwoAdapter.getSelectSku();
                    KLog.i("skuselect",skuTwoSelect);
                    goodSelect.setText(skuTwoSelect);
                    for(ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbSku:tbskuList)
                    {
                        // First SKU whose second name matches wins.
                        if(skuTwoSelect.equals(tbSku.getSkuTNname()))
                        {
                            currentProduct=tbSku;
                            goodPrice.setText(""+tbSku.getPrice());
                            if(!TextUtil.isEmptyList(tbSku.getTB_Imgs()))
                            {
                                GlideUtils.loadRoundImage(mActivity, ""+tbSku.getTB_Imgs()
                                                                             .get(0)
                                                                             .getImgserver(), goodIcon);
                            }else
                            {
                                GlideUtils.loadRoundImage(mActivity, mainImage, goodIcon);
                            }
                            break;
                        }
                    }
                }else
                {
                    skuOneAdapter.setChangeSku(sku);
                    String skuOneSelect = skuOneAdapter.getSelectSku();
                    String skuTwoSelect = skuTwoAdapter.getSelectSku();
                    KLog.i("skuselect", skuOneSelect+"\t"+skuTwoSelect);
                    if(!TextUtil.isEmpty(skuOneSelect))
                    {
                        goodSelect.setText(skuOneSelect + "+" + skuTwoSelect);
                        for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbSku : tbskuList) {
                            if (skuOneSelect.equals(tbSku.getSKuONname()) && skuTwoSelect.equals(tbSku.getSkuTNname())) {
                                currentProduct=tbSku;
                                goodPrice.setText("" + tbSku.getPrice());
                                if(!TextUtil.isEmptyList(tbSku.getTB_Imgs()))
                                {
                                    GlideUtils.loadRoundImage(mActivity, ""+tbSku.getTB_Imgs()
                                                                                 .get(0)
                                                                                 .getImgserver(), goodIcon);
                                }else
                                {
                                    GlideUtils.loadRoundImage(mActivity, mainImage, goodIcon);
                                }
                                break;
                            }
                        }
                    }else
                    {
                        // No first value chosen yet, so only the second is shown and the price
                        // stays a placeholder.
                        goodSelect.setText(skuTwoSelect);
                        goodPrice.setText("...");
                    }
                }
            }
        });

        // Clearing both adapters and restoring both flags to true on every dismissal means the
        // next product starts from a clean state and setGoodWindow only has to turn off the
        // options it lacks.
        goodAddWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                skuOneAdapter.clear();
                skuTwoAdapter.clear();
                skuOneExit=skuTwoExit=true;
                goodPrice.setText("...");
                goodSelect.setText("...");
            }
        });

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        // The close button and the empty area around the content both close the popup.
        case R.id.good_close:
        case R.id.good_space:
            if (goodAddWindow.isShowing())
            {
                goodAddWindow.dismiss();
            }
            break;
        case R.id.good_submit:
            // The popup closes only after a SKU is found; a result of 0 keeps it open for another
            // choice.
            skuId=getSkuId();
            Logger.i("skuid",skuId);
            if(skuId!=0)
            {
                addToCart();
                goodAddWindow.dismiss();
            }
            break;

            default:
                break;
            }
        }

    /**
     * Walks tbskuList with the branch chosen by which options exist, comparing the adapters'
     * selected values with each SKU's names, and returns the first match's id, or 0 when nothing
     * matches or neither option exists.
     */
    private int getSkuId()
    {
        int skuid=0;
        for(ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean tbSku:tbskuList)
        {
            // Only the first option exists, so only its selection is compared.
            if(skuOneExit &&!skuTwoExit)
            {
                String skuOne = skuOneAdapter.getSelectSku();
                if(skuOne!=null && skuOne.equals(tbSku.getSKuONname()))
                {
                    skuid=tbSku.getSkuid();
                    KLog.i("addToCart", "加入购物车:productid--->" + productId + "\tskuone--->" + skuOne + "\tskuid--->" + skuid);
                    break;
                }
            }else if(!skuOneExit && skuTwoExit)
            {
                String skuTwo = skuTwoAdapter.getSelectSku();
                if(skuTwo!=null && skuTwo.equals(tbSku.getSkuTNname()))
                {
                    skuid=tbSku.getSkuid();
                    KLog.i("addToCart", "加入购物车:productid--->" + productId + "\tskuTwo-->" + skuTwo+ "\tskuid--->" + skuid);
                    break;
                }
            }else if(skuOneExit&& skuTwoExit)
            {
                String skuOne = skuOneAdapter.getSelectSku();
                String skuTwo = skuTwoAdapter.getSelectSku();
                // With both options, a missing selection shows a prompt and stops the loop on its
                // first pass, leaving the result 0.
                if(skuOne==null || skuTwo==null)
                {
                    ToastUtils.notify("请选择规格");
                    break;
                }
                if(skuOne.equals(tbSku.getSKuONname()) && skuTwo.equals(tbSku.getSkuTNname()))
                {
                    skuid=tbSku.getSkuid();
                    KLog.i("addToCart", "加入购物车:productid--->" + productId + "\tskuone--->" + skuOne + "\tskutwo--->" + skuTwo + "\tskuid--->" + skuid);
                    break;
                }
            }
        }
        return skuid;
    }


    private void initLeftList()
    {
        mListViewLeft.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapterLeft = new AdapterLeft();
        mListViewLeft.setAdapter(mAdapterLeft);

        mAdapterLeft.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(
                    BaseQuickAdapter adapter, View view, int position)
            {
                // The left item is highlighted first, then the right list puts the class's first
                // product at the top with no offset, using titlePosList at the same index.
                moveToCenter(position);
                ((LinearLayoutManager)mListViewRight.getLayoutManager()).scrollToPositionWithOffset(titlePosList.get(position), 0);
            }
        });
    }

    private void initRightList()
    {
        mListViewRight.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapterRight = new AdapterRight();

        // The decoration gets the live dataList and asks back through the callback for each
        // position's group and for the title it reports as current.
        mListViewRight.addItemDecoration(
                new ItemDecoration(getActivity(), dataList,
                        new ItemDecoration.OnDecorationCallback()
                        {
                            // 分组标签内容为商品所属分类的标题
                            @Override
                            public String onGroupId(int pos)
                            {
                                // Products without a title are grouped under the key "-1".
                                return dataList.get(pos).getTitle() != null
                                       ? dataList.get(pos).getTitle()
                                       : "-1";
                            }

                            @Override
                            public String onGroupFirstStr(int pos)
                            {
                                return dataList.get(pos).getTitle() != null
                                       ? dataList.get(pos).getTitle()
                                       : "";
                            }

                            //内容改变的时候，左侧列表要同步变化
                            @Override
                            public void onGroupFirstStr(String title)
                            {
                                // Only a title different from mCurTitle acts, and mCurTitle is
                                // updated at once, so if two classes share a name only the first
                                // index is used.
                                for (int i = 0; i < titleList.size(); i++)
                                {
                                    if (!mCurTitle.equals(title) &&
                                            title.equals(titleList.get(i)))
                                    {
                                        mCurTitle = title;
                                        mListViewLeft.smoothScrollToPosition(i);
                                        moveToCenter(i);
                                    }
                                }
                            }
                        }));
        mListViewRight.setAdapter(mAdapterRight);

        mAdapterRight.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(
                    BaseQuickAdapter adapter, View view, int position)
            {
                switch (view.getId())
                {
                case R.id.good_item_cart:
                    // Reset so that a product without SKUs is sent with no SKU id left from an
                    // earlier choice.
                    skuId=0;
                    productId = dataList.get(position).getProductid();
                    // Returns true and opens the popup when the product has SKUs; the cart call
                    // then waits for the popup's submit.
                    boolean isSkuExist = setGoodWindow(position);
                    if (!isSkuExist)
                    {
                        addToCart();
                        Logger.i("addToCart","加入购物车:productid--->"+productId+"skuid--->"+skuId);
                    }
                    break;
                }
            }
        });

        mAdapterRight.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(
                    BaseQuickAdapter adapter, View view, int position)
            {
                // Service shops open the service detail screen with the shop id and product id;
                // goods open the product detail with the product id only.
                int productid = dataList.get(position).getProductid();
                if(type==type_server)
                {
                    Intent intent=new Intent(mActivity, StoreServerDetailActivity.class);
                    intent.putExtra("shopid",shopid);
                    intent.putExtra("productid",productid);
                    startActivity(intent);
                }else
                {
                    Intent intent=new Intent(mActivity, StoreProductDetailActivity.class);
                    intent.putExtra("productid",productid);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Loads the icon, collects the distinct non-empty first and second option names in first-seen
     * order, hides a section that has no values, and shows the popup only when the product has
     * SKUs; for (Red, L), (Red, M), (Blue, L) it builds [Red, Blue] and [L, M].
     */
    private boolean setGoodWindow(int position)
    {
        boolean skuExist=false;
        ShopDetial.ResultBean.TBCLASSBean.TBProductBean tbProductBean = dataList.get(position);
        tbskuList = tbProductBean.getTB_SKU();
        if(!TextUtil.isEmptyList(tbProductBean.getMainImg()))
        {
            mainImage=tbProductBean.getMainImg().get(0).getImgserver();
            mainImage=mainImage+"";
            GlideUtils.loadRoundImage(mActivity, mainImage, goodIcon);
        }else
        {
            // Cleared so the previous product's image is not reused as the SKU fallback, and the
            // icon shows the placeholder resource.
            mainImage="";
            goodIcon.setImageResource(R.mipmap.no_img);
        }
        if (tbskuList != null && tbskuList.size() != 0)
        {
            skuExist=true;
            String productName = tbProductBean.getProductName();
            goodTitle.setText(productName);

            dataOneList = new ArrayList<>();
            dataTwoList = new ArrayList<>();
            for (ShopDetial.ResultBean.TBCLASSBean.TBProductBean.TBSKUBean sku : tbskuList)
            {
                String sKuONname = sku.getSKuONname();
                String skuTNname = sku.getSkuTNname();
                if (!TextUtil.isEmpty(sKuONname))
                {
                    if (!dataOneList.contains(sKuONname))
                    {
                        dataOneList.add(sKuONname);
                    }
                }
                if (!TextUtil.isEmpty(skuTNname))
                {
                    if (!dataTwoList.contains(skuTNname))
                    {
                        dataTwoList.add(skuTNname);
                    }
                }
            }
            if(dataOneList==null ||dataOneList.size()==0)
            {
                skuOneExit=false;
                skuOneType.setVisibility(View.GONE);
                skuOneList.setVisibility(View.GONE);
            }else
            {
                skuOneType.setVisibility(View.VISIBLE);
                // The section label comes from the first SKU, so every SKU is expected to share
                // the same option names.
                skuOneType.setText(tbskuList.get(0).getSkuOAname());

                skuOneList.setVisibility(View.VISIBLE);
                skuOneAdapter.setData(dataOneList,tbskuList);
            }
            if(dataTwoList==null ||dataTwoList.size()==0)
            {
                skuTwoExit=false;
                skuTwoType.setVisibility(View.GONE);
                skuTwoList.setVisibility(View.GONE);
            }else
            {
                skuTwoType.setVisibility(View.VISIBLE);
                skuTwoType.setText(tbskuList.get(0).getSkuTAname());

                skuTwoList.setVisibility(View.VISIBLE);
                skuTwoAdapter.setData(dataTwoList,tbskuList);
            }
            // Anchored to the root layout and shown from the bottom of the screen.
            goodAddWindow.showAtLocation(mActivityMain, Gravity.BOTTOM, 0, 0);
        }
        return skuExist;
    }

    /**
     * Sends one unit of productId: a product without SKU has issku "0", otherwise issku "1" with a
     * single SKU entry of count 1 for skuId.
     */
    private void addToCart()
    {
        DialogFactory.showRequestDialog(mActivity);
        CartSku cartSku=new CartSku();
        cartSku.setProductid(""+productId);
        cartSku.setCount("1");
        if(skuId==0)
        {
            cartSku.setIssku("0");
        }else
        {
            cartSku.setIssku("1");
            List<CartSku.SkusBean> list=new ArrayList<>();
            CartSku.SkusBean skusBean = new CartSku.SkusBean();
            skusBean.setCount("1");
            skusBean.setSkuid(""+skuId);
            list.add(skusBean);
            cartSku.setSkus(list);
        }

        // The cart request is serialized to JSON and sent as the "json" query parameter together
        // with the user token.
        String jsonstr = JSON.toJSONString(cartSku);
        Logger.i("jsonstr",jsonstr);
        HttpParams params = OkClient.getParamsInstance()
                                    .put("token", Constants.Token)
                                    .put("json", jsonstr)
                                    .getParams();
        OkClient.getInstance()
                .get("http://shop.example/api/User/AddToShopCart", params, new OkClient.EntityCallBack<AddToShopCartResult>(mActivity,AddToShopCartResult.class)
                {
                    @Override
                    public void onSuccess(Response<AddToShopCartResult> response)
                    {
                        // The request dialog opened at the start is closed on success and on error
                        // alike.
                        DialogFactory.hideRequestDialog();
                        super.onSuccess(response);
                        BaseEntity body = response.body();
                        // Only a body with error code 0 counts as added; a missing body or any
                        // other code shows the failure toast.
                        if(body!=null && body.getErrorCode()==0)
                        {
                            ToastUtils.success("成功加入购物车");
                        }else
                        {
                            ToastUtils.error("加入购物车失败");
                        }
                    }

                    @Override
                    public void onError(Response<AddToShopCartResult> response)
                    {
                        DialogFactory.hideRequestDialog();
                        ToastUtils.error("加入购物车失败");
                    }
                });
    }



    /**
     * Highlights the left item and scrolls so its top lands at the list's vertical middle, when it
     * is on screen.
     */
    private void moveToCenter(int position)
    {
        mAdapterLeft.setSelection(position);
        // getChildAt takes an index among attached children, so the first visible position is
        // subtracted; position 7 with item 4 first visible gives child 3.
        View childAt = mListViewLeft.getChildAt(position -
                ((LinearLayoutManager) (mListViewLeft.getLayoutManager())).findFirstVisibleItemPosition());
        // An item off screen has no child view, so only the highlight changes.
        if (childAt != null)
        {
            // With the child's top at 600 and a list 800 high, y is 200, which moves the top to
            // 400, the middle.
            int y = (childAt.getTop() - mListViewLeft.getHeight() / 2);
            mListViewLeft.smoothScrollBy(0, y);
        }
    }

    @Override
    public void onDestroyView()
    {
        // The popup is closed before the view goes away so it does not stay on screen without its
        // anchor.
        if (goodAddWindow != null && goodAddWindow.isShowing())
        {
            goodAddWindow.dismiss();
        }
        super.onDestroyView();
        // Unbinding comes after the parent's teardown and releases the bound views.
        unbinder.unbind();
    }


    /**
     * The buy box button opens the shopping cart screen.
     */
    @OnClick(R.id.store_good_buy)
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
        case R.id.store_good_buy:
            startActivity(new Intent(mActivity,ShoppingCartActivity.class));
            break;
        }
    }
}
