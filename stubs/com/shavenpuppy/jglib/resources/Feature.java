// Stand-in for the engine's feature: a resource that is registered, then created.
package com.shavenpuppy.jglib.resources;

import java.io.Serializable;

public abstract class Feature implements Serializable {

	public void register() {
		doRegister();
	}

	public void create() throws Exception {
		doCreate();
	}

	protected void doRegister() {
	}

	protected void doDeregister() {
	}

	protected void doCreate() throws Exception {
	}
}
