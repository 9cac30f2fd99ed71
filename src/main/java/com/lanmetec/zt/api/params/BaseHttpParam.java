/*
 * Empty abstract root that the request parameter holders extend; it declares no members and only
 * groups them under one type.
 */
package com.lanmetec.zt.api.params;

public abstract class BaseHttpParam {
}
