// Stand-in for the UT device id's shared state (com.ut.device): the id, its keys and the checksum that apps exchange.
package com.ut.device;

public class DeviceState {
    private String encoderId;
    private String secret;
    private String deviceId;
    private String udid;
    private long checksum;
    private long interval;

    public String getEncoderId() { return encoderId; }
    public void setEncoderId(String encoderId) { this.encoderId = encoderId; }
    public String getSecret() { return secret; }
    public void setSecret(String secret) { this.secret = secret; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getUdid() { return udid; }
    public void setUdid(String udid) { this.udid = udid; }
    public long getChecksum() { return checksum; }
    public void setChecksum(long checksum) { this.checksum = checksum; }
    public long getInterval() { return interval; }
    public void setInterval(long interval) { this.interval = interval; }
}
