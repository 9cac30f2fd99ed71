/*
 * Empty holder type for XML-formatted data, used as the XML side of HttpDataConverter.
 */
package com.lanmetec.zt.net;

/**
 * xml格式化数据类
 */
public class XmlDoc
{

    public XmlDoc()
    {

    }
}
