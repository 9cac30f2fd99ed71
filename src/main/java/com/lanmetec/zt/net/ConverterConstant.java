/*
 * String keys naming the xml, json and text data formats used for conversion.
 */
package com.lanmetec.zt.net;

/**
 * 转化格式常量类
 */
public class ConverterConstant
{
    public static final String XML = "xml";

    public static final String JSON = "json";

    public static final String Text = "text";

}
