/*
 * Mutable bean holding the player's role and server, handed to submitExtraData. Only the server ID
 * is an int; it is turned into text before it reaches the channel, so in the test the values
 * become the string "r1 Hero 10 5 S5".
 */
package com.evletix.mzsdk;

public class UserExtraData {
    private String roleID, roleName, roleLevel, serverName;
    private int serverID;

    public String getRoleID() { return roleID; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public int getServerID() { return serverID; }
    public void setServerID(int serverID) { this.serverID = serverID; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
}
