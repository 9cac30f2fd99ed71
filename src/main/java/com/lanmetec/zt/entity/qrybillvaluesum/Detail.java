/*
 * An empty class with no fields or methods that does not implement Serializable.
 */
package com.lanmetec.zt.entity.qrybillvaluesum;

public class Detail {

}
