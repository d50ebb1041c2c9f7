/*
 * Lets a buyer pick one SKU of a product across up to two option dimensions and hands it back
 * through SubmitListener. The product must be stored, by show(manager, bean) or setTBProduct,
 * before the view is created, since onCreateView runs initialize and initView reads it to fill the
 * title, image and two RecyclerSkuAdapter grids of distinct option values. Tapping a value in one
 * grid selects it there and narrows the other grid through setChangeSku. Once the choice is
 * complete, the matching SKU is looked up to set currentProduct, price and image. Submit passes
 * currentProduct and goodBuyNum to the listener; dismiss resets this state and drops the product.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Wiget.SkuSelectDialogFragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.GlideUtils;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.Field.TBProductBean;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.ArrayList;
import java.util.List;

public class SkuSelectDialogFragment extends DialogFragment {
    public static final String TAG = "SkuSelectDialogFragment";

    @BindView(R.id.good_title)
    TextView mGoodTitle;
    @BindView(R.id.good_price)
    TextView mGoodPrice;
    @BindView(R.id.good_select)
    TextView mGoodSelect;
    @BindView(R.id.good_icon)
    ImageView mGoodIcon;
    @BindView(R.id.good_close)
    ImageView mGoodClose;
    @BindView(R.id.sku_one_type)
    TextView mSkuOneType;
    @BindView(R.id.sku_one_recyclerView)
    RecyclerView mSkuOneRecyclerView;
    @BindView(R.id.sku_two_type)
    TextView mSkuTwoType;
    @BindView(R.id.sku_two_recyclerView)
    RecyclerView mSkuTwoRecyclerView;
    @BindView(R.id.sku_list_container)
    ScrollView mSkuListContainer;
    @BindView(R.id.good_submit)
    TextView mGoodSubmit;
    @BindView(R.id.good_space)
    RelativeLayout mGoodSpace;
    Unbinder unbinder;

    /**
     * Stored by show(manager, bean) or setTBProduct, restored in onCreate after recreation, and
     * set to null in dismiss; initView reads it directly, so it must be present when the view is
     * created.
     */
    private TBProductBean tbProduct;
    private List<TBProductBean.TBSKUBean> tbSkuList;

    private RecyclerSkuAdapter adapterOne;
    private RecyclerSkuAdapter adapterTwo;

    /**
     * Distinct non-blank first-name and second-name values in SKU order; each is also its
     * adapter's data list, so a click position indexes straight into it.
     */
    private List<String> dataOneList;
    private List<String> dataTwoList;

    /**
     * The SKU matching the current choice; it is null while the choice is incomplete, and submit
     * stops with a toast in that case.
     */
    private TBProductBean.TBSKUBean currentProduct;

    private SubmitListener submitListener;

    /**
     * Only dismiss writes this field, resetting it to 1, so it is 1 whenever submit reads it.
     */
    private int goodBuyNum = 1; //购买件数

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame plus a light no-title theme, together with the transparent window background
        // set in onCreateView, leaves only the layout's own drawing visible.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar);
        // The system recreates the open dialog without its product: it comes back from the saved state.
        if (savedInstanceState != null) {
            tbProduct = (TBProductBean) savedInstanceState.getSerializable("tbProduct");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("tbProduct", tbProduct);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.layout_sku_select, container);
        //设置背景透明效果
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        //ButterKnife绑定
        unbinder = ButterKnife.bind(this, view);
        //数据初始化
        initialize();
        return view;
    }

    private void initialize() {
        initView();
        initListener();
    }

    private void initView() {
        // This dereferences tbProduct, so the dialog's view can only be built after a product has
        // been stored.
        Logger.i(TAG, tbProduct.getProductName());
        mGoodTitle.setText(tbProduct.getProductName());
        if (TextUtil.isNotEmptyList(tbProduct.getMainImg())) {
            GlideUtils.loadRoundImage(getContext(), ""+tbProduct.getMainImg().get(0).getImgserver(), mGoodIcon);
        }

        tbSkuList = tbProduct.getTB_SKU();

        // Headings come from the first SKU only; a blank heading hides its title view, while grid
        // visibility depends separately on the value lists built below.
        if (!TextUtil.isEmptyList(tbSkuList)) {
            TBProductBean.TBSKUBean tbskuBean = tbSkuList.get(0);
            String skuOAname = tbskuBean.getSkuOAname();
            if (TextUtil.isNotEmpty(skuOAname)) {
                mSkuOneType.setText(skuOAname);
            } else {
                mSkuOneType.setVisibility(View.GONE);
            }

            String skuTAname = tbskuBean.getSkuTAname();
            if (TextUtil.isNotEmpty(skuTAname)) {
                mSkuTwoType.setText(skuTAname);
            } else {
                mSkuTwoType.setVisibility(View.GONE);
            }

            dataOneList = new ArrayList<>();
            dataTwoList = new ArrayList<>();
            // Example: SKUs (red,S), (red,M), (blue,"") give dataOneList [red, blue] and
            // dataTwoList [S, M].
            for(TBProductBean.TBSKUBean sku : tbSkuList){
                String sKuONname = sku.getSKuONname();
                String skuTNname = sku.getSkuTNname();
                if(!TextUtil.isEmpty(sKuONname) && (!dataOneList.contains(sKuONname))){
                    dataOneList.add(sKuONname);
                }
                if(!TextUtil.isEmpty(skuTNname) && (!dataTwoList.contains(skuTNname))){
                    dataTwoList.add(skuTNname);
                }
            }

            if(TextUtil.isEmptyList(dataOneList)){
                mSkuOneRecyclerView.setVisibility(View.GONE);
            }else {
                mSkuOneRecyclerView.setVisibility(View.VISIBLE);
            }
            // Both adapters are created whenever the SKU list is non-empty, even for an empty
            // value list; with no SKUs neither exists and initListener attaches nothing.
            adapterOne = new RecyclerSkuAdapter(1,dataOneList,tbSkuList);
            // Four option cells per row.
            mSkuOneRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mSkuOneRecyclerView.setAdapter(adapterOne);


            if(TextUtil.isEmptyList(dataTwoList)){
                mSkuTwoRecyclerView.setVisibility(View.GONE);
            }else {
                mSkuTwoRecyclerView.setVisibility(View.VISIBLE);
            }
            adapterTwo = new RecyclerSkuAdapter(2,dataTwoList,tbSkuList);
            mSkuTwoRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mSkuTwoRecyclerView.setAdapter(adapterTwo);

        }
    }

    /**
     * The two listeners mirror each other with the dimensions swapped. Each reads its adapter's
     * selection back after setting it, and in the two-dimension case after narrowing the other
     * grid as well.
     */
    private void initListener(){
        if(adapterOne != null) {
            adapterOne.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String SelectSKUOne = dataOneList.get(position);
                    adapterOne.setSelectSKU(SelectSKUOne);
                    // With no second dimension, the first value alone picks the SKU: the first SKU
                    // with that first name becomes current.
                    if(!TextUtil.isNotEmptyList(dataTwoList)){
                        String skuselect = adapterOne.getSelectSku();
                        Logger.i("skuselect_skutwo不存在",skuselect);
                        mGoodSelect.setText(skuselect);
                        for(TBProductBean.TBSKUBean skuBean : tbSkuList){
                            if(skuselect.equals(skuBean.getSKuONname())){
                                currentProduct = skuBean;
                                mGoodPrice.setText(""+skuBean.getPrice());
                                if(!TextUtil.isEmptyList(skuBean.getTB_Imgs())){
                                    GlideUtils.loadRoundImage(getContext(), ""+skuBean.getTB_Imgs().get(0).getImgserver(), mGoodIcon);
                                }
                                break;
                            }
                        }
                        return;
                    }

                   // Narrowing may clear the second grid's selection, so both selections are read
                   // back only after this call.
                   adapterTwo.setChangeSku(SelectSKUOne);
                    String skuOne = adapterOne.getSelectSku();
                    String skuTwo = adapterTwo.getSelectSku();

                    Logger.i("skuselect_skutwo存在",skuOne+"\t"+skuTwo);
                    // Example: with S chosen in grid two, tapping red keeps S if a (red,S) SKU
                    // exists, so the label reads red+S. Otherwise S is cleared, the price is
                    // blanked and currentProduct becomes null until a second value is picked.
                    if(!TextUtil.isEmpty(skuTwo)){

                        mGoodSelect.setText(skuOne+"+"+skuTwo);
                        for(TBProductBean.TBSKUBean skuBean : tbSkuList){
                            if((skuOne.equals(skuBean.getSKuONname())) && skuTwo.equals(skuBean.getSkuTNname())){
                                currentProduct = skuBean;
                                mGoodPrice.setText("" + skuBean.getPrice());
                                if(!TextUtil.isEmptyList(skuBean.getTB_Imgs())){
                                    GlideUtils.loadRoundImage(getContext(), ""+skuBean.getTB_Imgs().get(0).getImgserver(), mGoodIcon);
                                }
                                break;
                            }
                        }

                    }else {
                        mGoodSelect.setText(skuOne);
                        mGoodPrice.setText("");
                        currentProduct = null;
                    }
                }
            });
        }

        if(adapterTwo != null){
            adapterTwo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String SelectSKUTwo = dataTwoList.get(position);
                    adapterTwo.setSelectSKU(SelectSKUTwo);
                    // With no first dimension, the second value alone picks the SKU: the first SKU
                    // with that second name becomes current.
                    if(!TextUtil.isNotEmptyList(dataOneList)){
                        String skuselect = adapterTwo.getSelectSku();
                        Logger.i("skuselect_skuone不存在",skuselect);
                        mGoodSelect.setText(skuselect);
                        for(TBProductBean.TBSKUBean skuBean : tbSkuList){
                            if(skuselect.equals(skuBean.getSkuTNname())){
                                currentProduct = skuBean;
                                mGoodPrice.setText(""+skuBean.getPrice());
                                if(!TextUtil.isEmptyList(skuBean.getTB_Imgs())){
                                    GlideUtils.loadRoundImage(getContext(), ""+skuBean.getTB_Imgs().get(0).getImgserver(), mGoodIcon);
                                }
                                break;
                            }
                        }
                        return;
                    }

                    // Narrows the first grid to values paired with the tapped value, which may
                    // clear its selection before it is read back.
                    adapterOne.setChangeSku(SelectSKUTwo);
                    String skuOne = adapterOne.getSelectSku();
                    String skuTwo = adapterTwo.getSelectSku();

                    Logger.i("skuselect_skuone存在",skuOne+"\t"+skuTwo);
                    if(!TextUtil.isEmpty(skuOne)){

                        mGoodSelect.setText(skuOne+"+"+skuTwo);
                        for(TBProductBean.TBSKUBean skuBean : tbSkuList){
                            if((skuOne.equals(skuBean.getSKuONname())) && skuTwo.equals(skuBean.getSkuTNname())){
                                currentProduct = skuBean;
                                mGoodPrice.setText("" + skuBean.getPrice());
                                if(!TextUtil.isEmptyList(skuBean.getTB_Imgs())){
                                    GlideUtils.loadRoundImage(getContext(), ""+skuBean.getTB_Imgs().get(0).getImgserver(), mGoodIcon);
                                }
                                break;
                            }
                        }

                    }else {
                        mGoodSelect.setText(skuTwo);
                        mGoodPrice.setText("");
                        currentProduct = null;
                    }
                }
            });
        }
    }

    /**
     * Only stores the product. It has to be called before the dialog's view is created, and each
     * dismiss clears it again.
     */
    public void setTBProduct(TBProductBean bean) {
        this.tbProduct = bean;
    }

    /**
     * Null arguments are only logged and nothing is shown; otherwise the product is stored and the
     * dialog is shown under TAG.
     */
    public void show(FragmentManager manager, TBProductBean bean) {
        if (manager == null || bean == null) {
            Logger.e("skudialog", "SkuSelectDialogFragment错误！！！FragmentManager == null 或者 TBProductBean == null");
        } else {
            Logger.i("skudialog","show");
            this.tbProduct = bean;
            this.show(manager, TAG);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if (tbProduct == null) {
            ToastUtils.error("必须先设置TBProduct");
        }
        return super.show(transaction, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (tbProduct == null) {
            ToastUtils.error("必须先设置TBProduct");
        }
        super.show(manager, tag);
    }

    /**
     * The outside space and the close icon both dismiss, which also resets the selection state.
     */
    @OnClick({R.id.good_submit, R.id.good_space, R.id.good_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Nothing is handed over until a matching SKU has been picked. The dialog closes even
            // without a listener.
            case R.id.good_submit:
                if (currentProduct == null) {
                    ToastUtils.error("请选择规格");
                    break;
                }
                if (submitListener != null) {
                    submitListener.setOnSubmitListener(currentProduct, goodBuyNum);
                }
                dismiss();
                break;
            case R.id.good_space:
            case R.id.good_close:
                dismiss();
                break;
        }
    }

    public void setOnSubmitListener(SubmitListener listener) {
        this.submitListener = listener;
    }

    public interface SubmitListener {
        void setOnSubmitListener(TBProductBean.TBSKUBean currentSKU, int GoodNum);
    }

    @Override
    public void dismiss() {
        // Resetting here means a reused instance starts with quantity 1, no SKU and empty labels.
        // The null checks cover a dismiss when the views are not bound. Because tbProduct is
        // cleared, the next show must supply the product again.
        goodBuyNum = 1;
        currentProduct = null;
        if(adapterOne != null){
            adapterOne.clear();
        }

        if(adapterTwo != null){
            adapterTwo.clear();
        }

        if(mGoodPrice != null){
            mGoodPrice.setText("");
        }

        if(mGoodSelect != null){
            mGoodSelect.setText("");
        }
        tbProduct = null;
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound fields and click listeners set up in onCreateView; the binding's
        // unbind throws IllegalStateException if it is called a second time.
        unbinder.unbind();
    }
}
