/*
 * Three load states; the empty private constructor adds no behaviour.
 */
package com.lanmetec.zt.view;

public enum StatusEnum {
	Loading,LoadSuccess,LoadFailure;
	private StatusEnum(){
		
	}
}
