/*
 * Serializable record for one entry of the list held by FlowBagOrderEntity, made of string fields
 * plus two raw Lists, each reached through its own getter and setter. Nothing is validated or
 * derived: the flags hasAppend and hasPrivilege are stored apart from the appends and privilege
 * lists, and startDate and endDate are stored apart from the offset and unit fields.
 */
package com.lanmetec.zt.entity.flowbagorder;

import java.io.Serializable;
import java.util.List;

public class Discnts implements Serializable {
	/**
	 * The fixed serialVersionUID keeps the serialized identity stable as fields change, so older
	 * streams still deserialize, and fields absent from a stream are left null.
	 */
	private static final long serialVersionUID = 1L;
	private String endTag;
	private String startDate;
	private String forceTag;
	private String discntId;
	private String providerDiscntInstId;
	private String endDate;
	/**
	 * A raw List with no element type, so reads need casts; serializing a Discnts throws
	 * NotSerializableException if this list or any of its elements is not Serializable.
	 */
	private List appends;
	/**
	 * Not derived from appends, so an empty or null list can coexist with any hasAppend value.
	 */
	private String hasAppend;
	private String componentId;
	/**
	 * Neither startOffset with startUnit nor endOffset with endUnit is applied to startDate or
	 * endDate; the class keeps all of them exactly as given.
	 */
	private String startOffset;
	private String modifyTag;
	private String endOffset;
	private String discntType;
	/**
	 * feeAmount and discntAmout are strings, so sums need parsing first; compared as text, "9"
	 * sorts after "10".
	 */
	private String feeAmount;
	private String discntInstId;
	private String discntDesc;
	private String startUnit;
	private String startTag;
	private String hasUseTag;
	private String discntName;
	private String discntAmout;
	private String endUnit;
	private String itemId;
	private String elementType;
	private String useOffset;
	private String itemIndex;
	private String useUnit;
	/**
	 * Follows the same raw-List rules as appends, and hasPrivilege is stored separately from it.
	 */
	private List privilege;
	private String hasPrivilege;
	/**
	 * Scalar getters return the stored string unchanged, and each stays null until its setter
	 * runs.
	 */
	public String getEndTag() {
		return endTag;
	}
	public void setEndTag(String endTag) {
		this.endTag = endTag;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getForceTag() {
		return forceTag;
	}
	public void setForceTag(String forceTag) {
		this.forceTag = forceTag;
	}
	public String getDiscntId() {
		return discntId;
	}
	public void setDiscntId(String discntId) {
		this.discntId = discntId;
	}
	public String getProviderDiscntInstId() {
		return providerDiscntInstId;
	}
	public void setProviderDiscntInstId(String providerDiscntInstId) {
		this.providerDiscntInstId = providerDiscntInstId;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	/**
	 * Returns the stored list itself, so adding to the result also changes this object's list.
	 */
	public List getAppends() {
		return appends;
	}
	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show
	 * through getAppends.
	 */
	public void setAppends(List appends) {
		this.appends = appends;
	}
	public String getHasAppend() {
		return hasAppend;
	}
	public void setHasAppend(String hasAppend) {
		this.hasAppend = hasAppend;
	}
	public String getComponentId() {
		return componentId;
	}
	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}
	public String getStartOffset() {
		return startOffset;
	}
	public void setStartOffset(String startOffset) {
		this.startOffset = startOffset;
	}
	public String getModifyTag() {
		return modifyTag;
	}
	public void setModifyTag(String modifyTag) {
		this.modifyTag = modifyTag;
	}
	public String getEndOffset() {
		return endOffset;
	}
	public void setEndOffset(String endOffset) {
		this.endOffset = endOffset;
	}
	public String getDiscntType() {
		return discntType;
	}
	public void setDiscntType(String discntType) {
		this.discntType = discntType;
	}
	public String getFeeAmount() {
		return feeAmount;
	}
	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}
	public String getDiscntInstId() {
		return discntInstId;
	}
	public void setDiscntInstId(String discntInstId) {
		this.discntInstId = discntInstId;
	}
	public String getDiscntDesc() {
		return discntDesc;
	}
	public void setDiscntDesc(String discntDesc) {
		this.discntDesc = discntDesc;
	}
	public String getStartUnit() {
		return startUnit;
	}
	public void setStartUnit(String startUnit) {
		this.startUnit = startUnit;
	}
	public String getStartTag() {
		return startTag;
	}
	public void setStartTag(String startTag) {
		this.startTag = startTag;
	}
	public String getHasUseTag() {
		return hasUseTag;
	}
	public void setHasUseTag(String hasUseTag) {
		this.hasUseTag = hasUseTag;
	}
	public String getDiscntName() {
		return discntName;
	}
	public void setDiscntName(String discntName) {
		this.discntName = discntName;
	}
	public String getDiscntAmout() {
		return discntAmout;
	}
	public void setDiscntAmout(String discntAmout) {
		this.discntAmout = discntAmout;
	}
	public String getEndUnit() {
		return endUnit;
	}
	public void setEndUnit(String endUnit) {
		this.endUnit = endUnit;
	}
	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public String getElementType() {
		return elementType;
	}
	public void setElementType(String elementType) {
		this.elementType = elementType;
	}
	public String getUseOffset() {
		return useOffset;
	}
	public void setUseOffset(String useOffset) {
		this.useOffset = useOffset;
	}
	public String getItemIndex() {
		return itemIndex;
	}
	public void setItemIndex(String itemIndex) {
		this.itemIndex = itemIndex;
	}
	public String getUseUnit() {
		return useUnit;
	}
	public void setUseUnit(String useUnit) {
		this.useUnit = useUnit;
	}
	public List getPrivilege() {
		return privilege;
	}
	public void setPrivilege(List privilege) {
		this.privilege = privilege;
	}
	public String getHasPrivilege() {
		return hasPrivilege;
	}
	public void setHasPrivilege(String hasPrivilege) {
		this.hasPrivilege = hasPrivilege;
	}
	@Override
	public String toString() {
		// The label FlowBagOrderEntity matches the wrapper's label, so a printed order reads
		// FlowBagOrderEntity [discnts=[FlowBagOrderEntity [endTag=...]]], with both levels under
		// one name.
		return "FlowBagOrderEntity [endTag=" + endTag + ", startDate="
				+ startDate + ", forceTag=" + forceTag + ", discntId="
				+ discntId + ", providerDiscntInstId=" + providerDiscntInstId
				+ ", endDate=" + endDate + ", appends=" + appends
				+ ", hasAppend=" + hasAppend + ", componentId=" + componentId
				+ ", startOffset=" + startOffset + ", modifyTag=" + modifyTag
				+ ", endOffset=" + endOffset + ", discntType=" + discntType
				+ ", feeAmount=" + feeAmount + ", discntInstId=" + discntInstId
				+ ", discntDesc=" + discntDesc + ", startUnit=" + startUnit
				+ ", startTag=" + startTag + ", hasUseTag=" + hasUseTag
				+ ", discntName=" + discntName + ", discntAmout=" + discntAmout
				+ ", endUnit=" + endUnit + ", itemId=" + itemId
				+ ", elementType=" + elementType + ", useOffset=" + useOffset
				+ ", itemIndex=" + itemIndex + ", useUnit=" + useUnit
				+ ", privilege=" + privilege + ", hasPrivilege=" + hasPrivilege
				+ "]";
	}
	
	
}
