// Stand-in for the union SDK's request callback: an error or the parsed result.
package com.vivo.unionsdk.b;

import com.vivo.unionsdk.net.ParsedResult;

public interface b {
	void a(a error);

	void a(ParsedResult result);
}
