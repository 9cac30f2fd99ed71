/*
 * Models a nested response as plain serializable beans: the outer object holds a response code, a
 * description and a result. The result holds one gateways bean, which holds an ALIPAY entry and a
 * WXPAY entry. Each gateway entry has a name, an id and several channel beans. Each channel
 * carries an icon and a URL or DIRECTURL, and all but WAPGETPAY also carry a parameter bean of MAC
 * and OrderreqTranseq strings. Nothing here fills or validates the tree: values arrive only
 * through setters, and any level not set stays null, so a reader must null-check each step, as in
 * getResult().getGATEWAYS().getWXPAY().
 */
package com.lanmetec.zt.entity;

import java.io.Serializable;

/**
 * Holds a pay-platform response: a code, a description and a nested result tree listing, per
 * gateway, the channels it offers. This outer class and all of its nested bean classes implement
 * Serializable.
 */
public class PayPlatformEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps the outer class descriptor stable, so streams written earlier
     * still read back after compatible field changes; changing this value makes those streams fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The response code is kept as an uninterpreted string, so deciding success from it is left to
     * whoever reads the entity.
     */
    private String respCode;
    /**
     * Root of the nested tree; it is null until setResult runs, and every getter beneath it can
     * likewise return null.
     */
    private ResultBean result;
    private String respDesc;

    /**
     * Concatenation goes through String.valueOf, so a null field prints as null rather than
     * throwing; result prints through the toString that ResultBean inherits from Object, which
     * shows a class name and hash, not the gateway contents.
     */
    @Override
    public String toString() {
        return "PayPlatformEntity{" +
                "respCode='" + respCode + '\'' +
                ", result=" + result +
                ", respDesc='" + respDesc + '\'' +
                '}';
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    /**
     * Static nested, so instances hold no reference to a PayPlatformEntity and can be created,
     * serialized or read on their own; every nested bean in this file is declared the same way.
     */
    public static class ResultBean implements Serializable {

        /**
         * The accessor pair getGATEWAYS/setGATEWAYS forms the JavaBeans property GATEWAYS, because
         * the decapitalize rule leaves a name unchanged when its first two letters are upper case;
         * any bean-based mapping therefore sees the same name as the field.
         */
        private GATEWAYSBean GATEWAYS;

        public GATEWAYSBean getGATEWAYS() {
            return GATEWAYS;
        }

        public void setGATEWAYS(GATEWAYSBean GATEWAYS) {
            this.GATEWAYS = GATEWAYS;
        }

        /**
         * Holds one entry per gateway; ALIPAY and WXPAY use different bean types with different
         * channel sets, so code handling both cannot go through one shared type.
         */
        public static class GATEWAYSBean implements Serializable {

            /**
             * Each entry stays null until its setter runs, and nothing checks that either one is
             * present.
             */
            private ALIPAYBean ALIPAY;
            private WXPAYBean WXPAY;

            /**
             * Both entries print through Object's toString, because neither ALIPAYBean nor
             * WXPAYBean overrides it.
             */
            @Override
            public String toString() {
                return "GATEWAYSBean{" +
                        "ALIPAY=" + ALIPAY +
                        ", WXPAY=" + WXPAY +
                        '}';
            }

            public ALIPAYBean getALIPAY() {
                return ALIPAY;
            }

            public void setALIPAY(ALIPAYBean ALIPAY) {
                this.ALIPAY = ALIPAY;
            }

            public WXPAYBean getWXPAY() {
                return WXPAY;
            }

            public void setWXPAY(WXPAYBean WXPAY) {
                this.WXPAY = WXPAY;
            }

            /**
             * Gateway entry with a name, an id and three channels (WEBPAY, WAPPAY, APPPAY); each
             * channel is its own class even where the shapes match, so channels cannot be swapped
             * between fields.
             */
            public static class ALIPAYBean implements Serializable {

                /**
                 * NAME and ID are plain strings that stay null until set; nothing here checks that
                 * they are present or unique.
                 */
                private String NAME;
                private String ID;
                private WEBPAYBean WEBPAY;
                /**
                 * Typed as WAPPAYBeanX, not WAPPAYBeanXXX, which WXPAYBean uses for its own WAPPAY
                 * field; the two classes differ, since the latter also has DIRECTURL.
                 */
                private WAPPAYBeanX WAPPAY;
                private APPPAYBean APPPAY;

                /**
                 * Getters return the held bean itself and setters store the given reference, so
                 * changes made through a returned channel show up in this entry.
                 */
                public APPPAYBean getAPPPAY() {
                    return APPPAY;
                }

                public void setAPPPAY(APPPAYBean APPPAY) {
                    this.APPPAY = APPPAY;
                }

                public WAPPAYBeanX getWAPPAY() {
                    return WAPPAY;
                }

                public void setWAPPAY(WAPPAYBeanX WAPPAY) {
                    this.WAPPAY = WAPPAY;
                }

                public String getNAME() {
                    return NAME;
                }

                public void setNAME(String NAME) {
                    this.NAME = NAME;
                }

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public WEBPAYBean getWEBPAY() {
                    return WEBPAY;
                }

                public void setWEBPAY(WEBPAYBean WEBPAY) {
                    this.WEBPAY = WEBPAY;
                }

                /**
                 * Channel bean with icon and URL strings plus a PARAS bean; nothing in it combines
                 * the URL with the parameters.
                 */
                public static class WEBPAYBean implements Serializable {

                    private String ICON;
                    private String URL;
                    /**
                     * Parameter holder for this channel only; no other field in the tree uses the
                     * PARASBeanXXX type.
                     */
                    private PARASBeanXXX PARAS;

                    public String getICON() {
                        return ICON;
                    }

                    public void setICON(String ICON) {
                        this.ICON = ICON;
                    }

                    public String getURL() {
                        return URL;
                    }

                    public void setURL(String URL) {
                        this.URL = URL;
                    }

                    public PARASBeanXXX getPARAS() {
                        return PARAS;
                    }

                    public void setPARAS(PARASBeanXXX PARAS) {
                        this.PARAS = PARAS;
                    }

                    /**
                     * Parameter bean with two strings. PARASBeanXX, PARASBeanX, PARASBeanXXXXXX
                     * and PARASBeanXXXXXXX have the same two fields, while PARASBeanXXXXX adds
                     * DIRECTURL.
                     */
                    public static class PARASBeanXXX implements Serializable {

                        /**
                         * Declares both fields in one statement; MAC and OrderreqTranseq are
                         * independent strings, both null until set.
                         */
                        private String MAC,OrderreqTranseq;

                        public String getOrderreqTranseq() {
                            return OrderreqTranseq;
                        }

                        /**
                         * The parameter differs from the field only in case, so the bare
                         * assignment reaches the field without this. Under JavaBeans rules this
                         * accessor pair names the property orderreqTranseq, with a lower-case o,
                         * while the field keeps its capital O, so mapping by field and mapping by
                         * property see different names.
                         */
                        public void setOrderreqTranseq(String orderreqTranseq) {
                            OrderreqTranseq = orderreqTranseq;
                        }

                        public String getMAC() {
                            return MAC;
                        }

                        public void setMAC(String MAC) {
                            this.MAC = MAC;
                        }
                    }
                }

                /**
                 * Same shape as WEBPAYBean but a separate class, so an instance of one cannot be
                 * stored in the other's field.
                 */
                public static class WAPPAYBeanX implements Serializable {

                    private String ICON;
                    private String URL;
                    private PARASBeanXX PARAS;

                    public String getICON() {
                        return ICON;
                    }

                    public void setICON(String ICON) {
                        this.ICON = ICON;
                    }

                    public String getURL() {
                        return URL;
                    }

                    public void setURL(String URL) {
                        this.URL = URL;
                    }

                    public PARASBeanXX getPARAS() {
                        return PARAS;
                    }

                    public void setPARAS(PARASBeanXX PARAS) {
                        this.PARAS = PARAS;
                    }

                    /**
                     * Same two fields as PARASBeanXXX but a distinct class, so values must be
                     * copied field by field to move between them.
                     */
                    public static class PARASBeanXX implements Serializable {

                        private String MAC,OrderreqTranseq;

                        public String getOrderreqTranseq() {
                            return OrderreqTranseq;
                        }

                        public void setOrderreqTranseq(String orderreqTranseq) {
                            OrderreqTranseq = orderreqTranseq;
                        }

                        public String getMAC() {
                            return MAC;
                        }

                        public void setMAC(String MAC) {
                            this.MAC = MAC;
                        }
                    }


                }

                /**
                 * The APPPAY channel of ALIPAY, again holding an icon, a URL and parameters, with
                 * PARASBeanX as its parameter type.
                 */
                public static class APPPAYBean implements Serializable {

                    private String ICON;
                    private String URL;
                    private PARASBeanX PARAS;

                    public String getICON() {
                        return ICON;
                    }

                    public void setICON(String ICON) {
                        this.ICON = ICON;
                    }

                    public String getURL() {
                        return URL;
                    }

                    public void setURL(String URL) {
                        this.URL = URL;
                    }

                    public PARASBeanX getPARAS() {
                        return PARAS;
                    }

                    public void setPARAS(PARASBeanX PARAS) {
                        this.PARAS = PARAS;
                    }

                    public static class PARASBeanX implements Serializable {

                        private String MAC,OrderreqTranseq;

                        public String getOrderreqTranseq() {
                            return OrderreqTranseq;
                        }

                        public void setOrderreqTranseq(String orderreqTranseq) {
                            OrderreqTranseq = orderreqTranseq;
                        }

                        public String getMAC() {
                            return MAC;
                        }

                        public void setMAC(String MAC) {
                            this.MAC = MAC;
                        }
                    }
                }
            }

            /**
             * Gateway entry with a name, an id and four channels; besides APPPAY, WEBPAY and
             * WAPPAY it has WAPGETPAY, the only channel in this file without a PARAS bean.
             */
            public static class WXPAYBean implements Serializable {

                private String NAME;
                private String ID;
                private APPPAYBeanX APPPAY;
                private WEBPAYBeanX WEBPAY;
                private WAPPAYBeanXXX WAPPAY;
                private WAPGETPAYBean WAPGETPAY;

                public WAPPAYBeanXXX getWAPPAY() {
                    return WAPPAY;
                }

                public void setWAPPAY(WAPPAYBeanXXX WAPPAY) {
                    this.WAPPAY = WAPPAY;
                }

                public String getNAME() {
                    return NAME;
                }

                public void setNAME(String NAME) {
                    this.NAME = NAME;
                }

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public WAPGETPAYBean getWAPGETPAY() {
                    return WAPGETPAY;
                }

                public void setWAPGETPAY(WAPGETPAYBean WAPGETPAY) {
                    this.WAPGETPAY = WAPGETPAY;
                }

                public APPPAYBeanX getAPPPAY() {
                    return APPPAY;
                }

                public void setAPPPAY(APPPAYBeanX APPPAY) {
                    this.APPPAY = APPPAY;
                }

                public WEBPAYBeanX getWEBPAY() {
                    return WEBPAY;
                }

                public void setWEBPAY(WEBPAYBeanX WEBPAY) {
                    this.WEBPAY = WEBPAY;
                }

                /**
                 * Carries only an icon and DIRECTURL, with no URL and no parameter bean, so code
                 * that reads getURL or getPARAS from the other channels cannot be applied to this
                 * one.
                 */
                public static class WAPGETPAYBean implements Serializable {

                    private String ICON;
                    private String DIRECTURL;

                    public String getICON() {
                        return ICON;
                    }

                    public void setICON(String ICON) {
                        this.ICON = ICON;
                    }

                    public String getDIRECTURL() {
                        return DIRECTURL;
                    }

                    public void setDIRECTURL(String DIRECTURL) {
                        this.DIRECTURL = DIRECTURL;
                    }
                }

                /**
                 * The APPPAY channel of WXPAY, parallel to ALIPAY's APPPAYBean but a distinct
                 * class with PARASBeanXXXXXX as its parameter type.
                 */
                public static class APPPAYBeanX implements Serializable {

                    private String ICON;
                    private String URL;
                    private PARASBeanXXXXXX PARAS;

                    public String getICON() {
                        return ICON;
                    }

                    public void setICON(String ICON) {
                        this.ICON = ICON;
                    }

                    public String getURL() {
                        return URL;
                    }

                    public void setURL(String URL) {
                        this.URL = URL;
                    }

                    public PARASBeanXXXXXX getPARAS() {
                        return PARAS;
                    }

                    public void setPARAS(PARASBeanXXXXXX PARAS) {
                        this.PARAS = PARAS;
                    }

                    public static class PARASBeanXXXXXX implements Serializable {

                        private String MAC,OrderreqTranseq;

                        public String getOrderreqTranseq() {
                            return OrderreqTranseq;
                        }

                        public void setOrderreqTranseq(String orderreqTranseq) {
                            OrderreqTranseq = orderreqTranseq;
                        }

                        public String getMAC() {
                            return MAC;
                        }

                        public void setMAC(String MAC) {
                            this.MAC = MAC;
                        }
                    }
                }

                /**
                 * The only channel holding both URL and DIRECTURL; its parameter bean holds a
                 * DIRECTURL as well, and nothing here keeps the two DIRECTURL values in step, so
                 * each one must be set separately.
                 */
                public static class WAPPAYBeanXXX implements Serializable {

                    private String ICON;
                    private String URL;
                    private String DIRECTURL;
                    private PARASBeanXXXXX PARAS;

                    public String getICON() {
                        return ICON;
                    }

                    public void setICON(String ICON) {
                        this.ICON = ICON;
                    }

                    public String getDIRECTURL() {
                        return DIRECTURL;
                    }

                    public void setDIRECTURL(String DIRECTURL) {
                        this.DIRECTURL = DIRECTURL;
                    }

                    public String getURL() {
                        return URL;
                    }

                    public void setURL(String URL) {
                        this.URL = URL;
                    }

                    public PARASBeanXXXXX getPARAS() {
                        return PARAS;
                    }

                    public void setPARAS(PARASBeanXXXXX PARAS) {
                        this.PARAS = PARAS;
                    }

                    /**
                     * Three string fields, one more than the other PARAS classes, so swapping in
                     * one of those would lose DIRECTURL.
                     */
                    public static class PARASBeanXXXXX implements Serializable {

                        private String MAC;
                        private String OrderreqTranseq;
                        private String DIRECTURL;

                        public String getDIRECTURL() {
                            return DIRECTURL;
                        }

                        public void setDIRECTURL(String DIRECTURL) {
                            this.DIRECTURL = DIRECTURL;
                        }

                        public String getOrderreqTranseq() {
                            return OrderreqTranseq;
                        }

                        public void setOrderreqTranseq(String orderreqTranseq) {
                            OrderreqTranseq = orderreqTranseq;
                        }

                        public String getMAC() {
                            return MAC;
                        }

                        public void setMAC(String MAC) {
                            this.MAC = MAC;
                        }
                    }
                }
                /**
                 * The WEBPAY channel of WXPAY; it has the same fields as ALIPAY's WEBPAYBean, with
                 * PARASBeanXXXXXXX as its parameter type.
                 */
                public static class WEBPAYBeanX implements Serializable {

                    private String ICON;
                    private String URL;
                    private PARASBeanXXXXXXX PARAS;

                    public String getICON() {
                        return ICON;
                    }

                    public void setICON(String ICON) {
                        this.ICON = ICON;
                    }

                    public String getURL() {
                        return URL;
                    }

                    public void setURL(String URL) {
                        this.URL = URL;
                    }

                    public PARASBeanXXXXXXX getPARAS() {
                        return PARAS;
                    }

                    public void setPARAS(PARASBeanXXXXXXX PARAS) {
                        this.PARAS = PARAS;
                    }

                    /**
                     * The same MAC and OrderreqTranseq pair; as in PARASBeanXXX, the setter forms
                     * the property orderreqTranseq, while the field name starts upper case.
                     */
                    public static class PARASBeanXXXXXXX implements Serializable {

                        private String MAC,OrderreqTranseq;

                        public String getOrderreqTranseq() {
                            return OrderreqTranseq;
                        }

                        public void setOrderreqTranseq(String orderreqTranseq) {
                            OrderreqTranseq = orderreqTranseq;
                        }

                        public String getMAC() {
                            return MAC;
                        }

                        public void setMAC(String MAC) {
                            this.MAC = MAC;
                        }
                    }
                }
            }
        }
    }
}
