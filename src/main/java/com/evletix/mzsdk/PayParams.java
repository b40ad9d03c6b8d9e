/*
 * Mutable bean for a purchase request: product ID, name and description, role, server, order ID, a
 * free extension string and the price. Every field starts as null or 0 and is set one at a time.
 * Nothing checks the values, so a request with unset fields is passed on as it stands.
 */
package com.evletix.mzsdk;

public class PayParams {
    private String productId, productName, productDesc, roleId, serverId, orderID, extension;
    /** In cents. */
    private int price;

    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getProductDesc() { return productDesc; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    /**
     * In the example test a price of 600 reaches the channel as the money string "6", so the value
     * is divided by 100 before it is handed over.
     */
    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getOrderID() { return orderID; }
    public void setOrderID(String orderID) { this.orderID = orderID; }
    public String getExtension() { return extension; }
    public void setExtension(String extension) { this.extension = extension; }
}
