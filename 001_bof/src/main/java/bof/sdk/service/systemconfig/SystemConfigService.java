/*
 * Fetches system configuration entries by remote call and turns the returned JSON array into
 * SystemConfig objects. It can also ask the same remote service to clear its cache. Both calls go
 * through the ClientConnector supplied at construction.
 */
package bof.sdk.service.systemconfig;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import bof.sdk.ClientConnector;
import bof.sdk.InvokeResult;

import java.util.ArrayList;
import java.util.List;

public class SystemConfigService {

    private ClientConnector clientConnector;

    public SystemConfigService(ClientConnector conn) {
        this.clientConnector = conn;
    }

    public List<SystemConfig> getSystemConfigs() {
        InvokeResult result = clientConnector.remoteInvoke("ConfigClientService", "getSystemConfigs", new Object[0]);
        // The result is cast to JSONArray, and each element is read as a JSONObject whose key,
        // longValue and value fields are copied as strings. An empty array gives an empty list.
        JSONArray jsonConfigs = (JSONArray) result.getResult();
        List<SystemConfig> configs = new ArrayList<SystemConfig>();
        for (int i = 0; i < jsonConfigs.length(); i++) {
            JSONObject jsonConfig = jsonConfigs.getJSONObject(i);
            SystemConfig systemConfig = new SystemConfig();
            systemConfig.setKey(jsonConfig.getString("key"));
            systemConfig.setLongValue(jsonConfig.getString("longValue"));
            systemConfig.setValue(jsonConfig.getString("value"));
            configs.add(systemConfig);
        }
        return configs;
    }

    public void clearCache() {
        clientConnector.remoteInvoke("ConfigClientService", "clearCache", new Object[0]);
    }
}
