/*
 * Holds the configuration tree that the server sends at launch, split into nested sections that
 * each have their own getters and no setters. Gson fills the fields by reflection, so under its
 * default naming each field name is the JSON key it is read from, and renaming a field stops it
 * from being filled. A section or value that the server leaves out stays null, or 0 for the int
 * fields. Every class here is Serializable, and Wallet is also Parcelable so that it can travel on
 * its own in a parcel.
 */
package com.evratix.baseproject.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.thinksnsplus.data.beans.GiftBean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's launch configuration, read with Gson: site texts, the currency and wallet
 * settings, the invite rewards and the red packet rule.
 */
public class SystemConfigBean implements Serializable {

    /**
     * A fixed UID keeps serialized copies readable after compatible field changes; each nested
     * class carries its own.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each section is null when the server sent no such key, so callers check before they go
     * deeper.
     */
    private Site site;
    private Currency currency;
    private Wallet wallet;
    private Invite invite;
    /**
     * The snake_case name matches its key, and the getter keeps the same form.
     */
    private RedPacket red_packet;
    /**
     * The gifts that users can give as rewards.
     */
    private List<GiftBean> gifts;

    public Site getSite() {
        return site;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public Invite getInvite() {
        return invite;
    }

    public RedPacket getRed_packet() {
        return red_packet;
    }

    public List<GiftBean> getGifts() {
        return gifts;
    }

    /**
     * Display texts that the server supplies.
     */
    public static class Site implements Serializable {
        private static final long serialVersionUID = 1L;

        private String user_invite_template;
        /**
         * The app's rules, which the login screen shows.
         */
        private String app_rule;

        public String getUser_invite_template() {
            return user_invite_template;
        }

        public String getApp_rule() {
            return app_rule;
        }
    }

    /**
     * A wrapper level that only holds the settings object.
     */
    public static class Currency implements Serializable {
        private static final long serialVersionUID = 1L;

        private Settings settings;

        public Settings getSettings() {
            return settings;
        }
    }

    public static class Settings implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The recharge amounts offered, comma separated.
         */
        private String rechargeoptions;

        /**
         * Returned as the raw string; this class does no splitting, so callers split it on commas
         * themselves.
         */
        public String getRechargeoptions() {
            return rechargeoptions;
        }
    }

    /**
     * The only Parcelable section. It writes its two parts as Serializable objects, recharge and
     * then cash, and CREATOR must read them in that same order.
     */
    public static class Wallet implements Serializable, Parcelable {
        private static final long serialVersionUID = 1L;

        private Recharge recharge;
        private Cash cash;

        public Recharge getRecharge() {
            return recharge;
        }

        public Cash getCash() {
            return cash;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the reads in createFromParcel.
            dest.writeSerializable(recharge);
            dest.writeSerializable(cash);
        }

        public static final Creator<Wallet> CREATOR = new Creator<Wallet>() {
            @Override
            public Wallet createFromParcel(Parcel source) {
                // Built with the default constructor and filled field by field, which works
                // because CREATOR is nested inside Wallet and can reach its private fields.
                Wallet wallet = new Wallet();
                wallet.recharge = (Recharge) source.readSerializable();
                wallet.cash = (Cash) source.readSerializable();
                return wallet;
            }

            @Override
            public Wallet[] newArray(int size) {
                return new Wallet[size];
            }
        };
    }

    public static class Recharge implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The payment ways offered, e.g. "alipay", "wechat".
         */
        private String[] types;

        /**
         * Returns the array itself, so a caller who changes it changes this configuration too.
         */
        public String[] getTypes() {
            return types;
        }
    }

    /**
     * minAmount is a primitive int, so a missing key reads as 0.
     */
    public static class Cash implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The least amount that can be withdrawn, in fen.
         */
        private int minAmount;

        public int getMinAmount() {
            return minAmount;
        }
    }

    public static class Invite implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Both are primitive ints and read as 0 when the server leaves them out.
         */
        private int inviter_score;
        private int invitee_score;

        public int getInviter_score() {
            return inviter_score;
        }

        public int getInvitee_score() {
            return invitee_score;
        }
    }

    public static class RedPacket implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The rule text, returned as it came.
         */
        private String rule;

        public String getRule() {
            return rule;
        }
    }

    /**
     * The knowledge module's configuration.
     */
    public static class KownledgeConfigBean implements Serializable {
        /**
         * Declares no fields, so only the UID travels when it is serialized.
         */
        private static final long serialVersionUID = 1L;
    }
}
