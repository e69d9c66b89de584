/*
 * Holds one order as the server sends it and moves it between Android components by Java
 * serialization rather than field-by-field parceling. The snake_case field names double as the
 * JSON keys, so only PayData's package needs a SerializedName. BaseListBean must be Serializable,
 * since writeToParcel passes this to writeSerializable.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order for goods: the buyer (user), the seller (shopkeeper_id), the goods (commodity) with
 * the option and quantity bought, where they go, what was paid (total_amount in fen, total_score
 * in coins), and how many shipments it has. pay_data is what the payment app is started with
 * when the order is paid through one. Lists of orders are paged by id. It travels in a Parcel in
 * its serialized form.
 */
public class GoodsOrderBean extends BaseListBean {
    /**
     * Fixed at 1 so the serialized form stays readable when fields are added; a derived id would
     * change with every change to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it is null when the response carried no id, and getMaxId then returns null too.
     */
    private Long id;
    private UserInfoBean user;
    private long shopkeeper_id;
    private GoodsBean commodity;
    private String commodity_option;
    private int quantity;
    private GoodsAddressBean address;
    private long total_amount;
    private long total_score;
    private String user_remark;
    private int expresses_count;
    private String created_at;
    /**
     * The buyer's review of the order (a dynamic), 0 while there is none.
     */
    private Long comment_id;
    /**
     * Null unless the response carried pay_data, so callers must check it before reading its
     * fields.
     */
    private PayData pay_data;

    public Long getId() {
        return id;
    }

    @Override
    public Long getMaxId() {
        return id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public long getShopkeeper_id() {
        return shopkeeper_id;
    }

    public GoodsBean getCommodity() {
        return commodity;
    }

    public String getCommodity_option() {
        return commodity_option;
    }

    public int getQuantity() {
        return quantity;
    }

    public GoodsAddressBean getAddress() {
        return address;
    }

    public long getTotal_amount() {
        return total_amount;
    }

    public long getTotal_score() {
        return total_score;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public int getExpresses_count() {
        return expresses_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Long getComment_id() {
        return comment_id;
    }

    public PayData getPay_data() {
        return pay_data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole object graph, including user, commodity, address and pay_data, so each
        // of those types must be Serializable or the write throws.
        dest.writeSerializable(this);
    }

    public static final Creator<GoodsOrderBean> CREATOR = new Creator<GoodsOrderBean>() {
        @Override
        public GoodsOrderBean createFromParcel(Parcel source) {
            // Reads back a fresh copy of the graph; the cast holds because writeToParcel wrote
            // this object.
            return (GoodsOrderBean) source.readSerializable();
        }

        @Override
        public GoodsOrderBean[] newArray(int size) {
            return new GoodsOrderBean[size];
        }
    };

    /**
     * The signed payment the server prepares for an order: WeChat's pay request fields, or for
     * Alipay the whole order string in sign.
     */
    public static class PayData implements Serializable {
        /**
         * Serialized together with its order, so it keeps its own fixed version id.
         */
        private static final long serialVersionUID = 1L;

        private String partnerid;
        private String prepayid;
        /**
         * package is a reserved word in Java, so the JSON key is mapped onto packagestr.
         */
        @SerializedName("package")
        private String packagestr;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackagestr() {
            return packagestr;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
