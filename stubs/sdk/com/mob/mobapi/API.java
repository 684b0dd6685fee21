// Stands in for the MobAPI web-service SDK's base type of a service.
package com.mob.mobapi;

public abstract class API {
}
