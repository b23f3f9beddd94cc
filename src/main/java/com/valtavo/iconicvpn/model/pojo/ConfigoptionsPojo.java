/*
 * Class with no fields, so Gson maps any JSON object to it and keeps nothing.
 */
package com.valtavo.iconicvpn.model.pojo;

public class ConfigoptionsPojo {
}
