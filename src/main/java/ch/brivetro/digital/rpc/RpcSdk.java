package ch.brivetro.digital.rpc;

import ch.brivetro.digital.TDA;

/**
 * This class is responsible to create RpcMethods by endpoint name, e.g.
 * RpcSdk.createRpcMethod("getReloadStatus");
 *
 * If the endpoint name is unknown it will give empty RpcMethods that will not do any request to the network.
 * If the endpoint name can be matched with a sdk config endpoint, it will give a valid RpcMethod.
 */

public class RpcSdk {

    private RpcSdk() { }

    public static RpcMethod createRpcMethod(String name) {
        // A null URL means the name is not a configured endpoint. The name itself is passed on so
        // the empty method can log it.
        String url = TDA.getRpcsEndpointUrl(name);
        if (url == null) {
            return new RpcMethodEmpty(name);
        }
        return new RpcMethod(url);
    }
}
