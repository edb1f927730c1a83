/*
 * An empty Spring configuration class that registers no beans or settings.
 */
package com.prirarix.messageforwardapi;

import org.springframework.context.annotation.Configuration;

@Configuration
public class FacadeMessageForwardConfig {   
   
		
}
