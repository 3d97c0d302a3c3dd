/*
 * Reads "role" children placed directly under the root into shakeRoleConfig, keyed by role id,
 * using the inherited createRole. Because read is overridden, the parent's status and config
 * parsing never runs, so statusMap stays empty and run and atk1 to atk3 stay 0 in every
 * InfoConfig.
 */
package com.selrelio.gameLogic.config;

import com.badlogic.gdx.utils.ObjectMap;

public class ShakeReader extends StatusXmlReader {
	
	private ObjectMap<Integer, StatusConfig.RoleConfig> shakeRoleConfig = new ObjectMap<Integer, StatusConfig.RoleConfig>(5);
	
	public ObjectMap<Integer, StatusConfig.RoleConfig> getShakeRoleConfig() {
		return shakeRoleConfig;
	}

	public void setShakeRoleConfig(ObjectMap<Integer, StatusConfig.RoleConfig> shakeRoleConfig) {
		this.shakeRoleConfig = shakeRoleConfig;
	}

	@Override
	public void read(Element xml) throws Exception {
		for(Element element : xml.getChildrenByName("role")){
			StatusConfig.RoleConfig roleConfig = createRole(element);
			shakeRoleConfig.put(roleConfig.roleId, roleConfig);
		}
	}

}
