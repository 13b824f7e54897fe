// Stand-in for the Baidu location SDK's Address (com.baidu.location), not served by any registry.
package com.baidu.location;

/** The address of a fix. */
public class Address {
    public final String address;
    public final String city;

    Address(String address, String city) {
        this.address = address;
        this.city = city;
    }
}
