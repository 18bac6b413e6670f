package com.valvotra.app.http;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolves with the system resolver and reorders the result so OkHttp tries IPv4 addresses before
 * IPv6.
 */
public class IPv4FirstDns implements Dns {
    /**
     * Returns the IP addresses of {@code hostname}, in the order they will be attempted by OkHttp.
     * IPv4 addresses are placed before the others.
     */
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // A null hostname is rejected up front as a lookup failure.
        if (hostname == null)  throw new UnknownHostException("hostname ==  null");
        try {
            List<InetAddress> unsortedList = new ArrayList<>();
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                //使优先级IPv4高一些
                if(address instanceof Inet4Address){
                    // Inserting at the front reverses the IPv4 order: [v4a, v6x, v4b] becomes
                    // [v4b, v4a, v6x].
                    unsortedList.add(0, address);
                } else {
                    unsortedList.add(address);
                }
            }
            return unsortedList;
        } catch( NullPointerException e ) {
            // The NullPointerException is rethrown as UnknownHostException, so OkHttp treats it as
            // an ordinary lookup failure.
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
            unknownHostException.initCause(e);
            throw unknownHostException;
        }

    }
}
