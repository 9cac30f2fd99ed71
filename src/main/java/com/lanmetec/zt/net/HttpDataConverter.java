/*
 * Static conversion points between JSONObject, bean classes and XmlDoc; the private constructor
 * blocks instances, and every method returns null whatever it is given.
 */
package com.lanmetec.zt.net;

import org.json.JSONObject;

/**
 * 转化数据格式类
 */
public class HttpDataConverter
{

    private HttpDataConverter()
    {
    }

    public static Object jsonToBean(JSONObject jo, Class toClass)
    {
        return null;
    }

    public static XmlDoc jsonToXml(JSONObject jo)
    {
        return null;
    }

    public static JSONObject xmlToJson(XmlDoc xmlDoc)
    {
        return null;
    }
}
