/*
 * Empty result model that the base request names as its default result class.
 */
package com.alletia.bievents.datamanager.results;

import com.alletia.sdatamanager.database.models.BasicModel;

public class BasicMedEventsResult extends BasicModel {
}
