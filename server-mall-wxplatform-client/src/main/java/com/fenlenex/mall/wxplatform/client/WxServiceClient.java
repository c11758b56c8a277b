/*
 * Declares a Feign client for the service registered as "server-mall-wxplatform". At runtime
 * Spring builds a proxy that turns each method call into an HTTP request to the mapped path.
 * Parameters marked @RequestBody are sent as JSON bodies, and @RequestParam values go on the query
 * string, even for POST. The response is decoded into the return type. Most calls carry a mini
 * program access token, either as a query parameter or inside the request object. The interface
 * holds no state of its own.
 */
package com.fenlenex.mall.wxplatform.client;

import com.fenlenex.mall.wxplatform.client.hystrix.WxServiceClientHystrix;
import com.fenlenex.mall.wxplatform.vo.AddMiniProgramReq;
import com.fenlenex.mall.wxplatform.vo.ApiAuthorizerTokenReq;
import com.fenlenex.mall.wxplatform.vo.ApiAuthorizerTokenRes;
import com.fenlenex.mall.wxplatform.vo.FindMiniProgramInfoReq;
import com.fenlenex.mall.wxplatform.vo.FindMiniProgramStateReq;
import com.fenlenex.mall.wxplatform.vo.GetaccountbasicinfoRes;
import com.fenlenex.mall.wxplatform.vo.MiniProgramRes;
import com.fenlenex.mall.wxplatform.vo.UnbindTesterReq;
import com.fenlenex.mall.wxplatform.vo.UnbindTesterRes;
import com.fenlenex.mall.wxplatform.vo.UndocodeauditRes;
import com.fenlenex.mall.wxplatform.vo.UpTemporaryMaterialsRes;
import com.fenlenex.mall.wxplatform.vo.WxAddCategoryReq;
import com.fenlenex.mall.wxplatform.vo.WxAddCategoryRes;
import com.fenlenex.mall.wxplatform.vo.WxAddToTemplateRes;
import com.fenlenex.mall.wxplatform.vo.WxBindTesterReq;
import com.fenlenex.mall.wxplatform.vo.WxBindTesterRes;
import com.fenlenex.mall.wxplatform.vo.WxCheckWXVerifyNickNameReq;
import com.fenlenex.mall.wxplatform.vo.WxCheckWXVerifyNickNameRes;
import com.fenlenex.mall.wxplatform.vo.WxCommitReq;
import com.fenlenex.mall.wxplatform.vo.WxCommitRes;
import com.fenlenex.mall.wxplatform.vo.WxDeleteCategoryReq;
import com.fenlenex.mall.wxplatform.vo.WxDeleteCategoryRes;
import com.fenlenex.mall.wxplatform.vo.WxDeleteTemplateReq;
import com.fenlenex.mall.wxplatform.vo.WxDeleteTemplateRes;
import com.fenlenex.mall.wxplatform.vo.WxGetAllCategoriesRes;
import com.fenlenex.mall.wxplatform.vo.WxGetAuthorizeCategoryRes;
import com.fenlenex.mall.wxplatform.vo.WxGetCategoryRes;
import com.fenlenex.mall.wxplatform.vo.WxGetLatestAuditStatusRes;
import com.fenlenex.mall.wxplatform.vo.WxGetPageRes;
import com.fenlenex.mall.wxplatform.vo.WxGetQrCodeReq;
import com.fenlenex.mall.wxplatform.vo.WxGetQrCodeRes;
import com.fenlenex.mall.wxplatform.vo.WxGetTemplateDraftListRes;
import com.fenlenex.mall.wxplatform.vo.WxModifyCategoryReq;
import com.fenlenex.mall.wxplatform.vo.WxModifyCategoryRes;
import com.fenlenex.mall.wxplatform.vo.WxModifyDomainReq;
import com.fenlenex.mall.wxplatform.vo.WxModifyDomainRes;
import com.fenlenex.mall.wxplatform.vo.WxModifyHeadImageRes;
import com.fenlenex.mall.wxplatform.vo.WxModifySignatureReq;
import com.fenlenex.mall.wxplatform.vo.WxModifySignatureRes;
import com.fenlenex.mall.wxplatform.vo.WxReleaseRes;
import com.fenlenex.mall.wxplatform.vo.WxSetWebViewDoMainReq;
import com.fenlenex.mall.wxplatform.vo.WxSetWebViewDoMainRes;
import com.fenlenex.mall.wxplatform.vo.WxSubmitAuditReq;
import com.fenlenex.mall.wxplatform.vo.WxSubmitAuditRes;
import com.fenlenex.mall.wxplatform.vo.WxUpProgramNameRes;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * The name is resolved through service discovery or load-balancer configuration, not as a host
 * name. When a call fails and Feign fallback support is enabled, the named fallback class supplies
 * the result instead.
 */
@FeignClient(value = "server-mall-wxplatform", fallback = WxServiceClientHystrix.class)
public interface WxServiceClient {

	/**
	 * The request object has no annotation, but Feign's Spring contract treats a lone unannotated
	 * parameter as the request body, so it is still sent as JSON.
	 */
	@PostMapping("/wx/thirdMiniProgram/addMiniProgram")
	public MiniProgramRes addMiniProgram(AddMiniProgramReq req);

	@PostMapping("/wx/thirdMiniProgram/findMiniProgramState")
	public MiniProgramRes findMiniProgramState(@RequestBody FindMiniProgramStateReq req);

	@PostMapping("/wx/thirdMiniProgram/findMiniProgramInfo")
	public GetaccountbasicinfoRes findMiniProgramInfo(@RequestBody FindMiniProgramInfoReq req);

	@PostMapping("/wx/thirdMiniProgram/apiAuthorizerToken")
	public ApiAuthorizerTokenRes apiAuthorizerToken(@RequestBody ApiAuthorizerTokenReq req);

	/**
	 * Sent as multipart form data: the name and token travel as query parameters, and the uploaded
	 * file travels as the multipart part named "file".
	 */
	@RequestMapping(method = RequestMethod.POST, value = "/wx/thirdMiniProgram/upProgramName", produces = {
			"application/json;charset=UTF-8" }, consumes = { MediaType.MULTIPART_FORM_DATA_VALUE })
	public WxUpProgramNameRes upProgramName(@RequestParam("miniProgramName") String miniProgramName,
			@RequestParam("accessToken") String accessToken, @RequestPart("file") MultipartFile filedata);

	@PostMapping("/wx/thirdMiniProgram/checkWXVerifyNickName")
	WxCheckWXVerifyNickNameRes checkWXVerifyNickName(@RequestBody WxCheckWXVerifyNickNameReq wxCheckWXVerifyNickNameReq);

	/**
	 * The four double values are sent as separate query parameters under their own names alongside
	 * the token. The image goes as the "file" part, so the parameter names must match what the
	 * server expects.
	 */
	@RequestMapping(method = RequestMethod.POST, value = "/wx/thirdMiniProgram/modifyHeadImage", produces = {
			"application/json;charset=UTF-8" }, consumes = { MediaType.MULTIPART_FORM_DATA_VALUE })
	public WxModifyHeadImageRes modifyHeadImage(@RequestParam("accessToken") String accessToken,
			@RequestParam("x1") double x1, @RequestParam("x2") double x2, @RequestParam("y1") double y1,
			@RequestParam("y2") double y2, @RequestPart("file") MultipartFile mediaFile);

	@PostMapping("/wx/thirdMiniProgram/modifySignature")
	public WxModifySignatureRes modifySignature(@RequestBody WxModifySignatureReq req);

	/**
	 * Only the token is sent, on the query string, and the request body is empty.
	 */
	@PostMapping("/wx/thirdMiniProgram/getAllCategories")
	WxGetAllCategoriesRes getAllCategories(@RequestParam("accessToken") String accessToken);

	@PostMapping("/wx/thirdMiniProgram/addCategory")
	WxAddCategoryRes addCategory(@RequestBody WxAddCategoryReq wxAddCategoryReq);

	@PostMapping("/wx/thirdMiniProgram/deleteCategory")
	WxDeleteCategoryRes deleteCategory(@RequestBody WxDeleteCategoryReq wxDeleteCategoryReq);

	@PostMapping("/wx/thirdMiniProgram/getCategory")
	WxGetCategoryRes getCategory(@RequestParam("accessToken") String accessToken);

	@PostMapping("/wx/thirdMiniProgram/modifyCategory")
	WxModifyCategoryRes modifyCategory(WxModifyCategoryReq req);

	/**
	 * Takes no arguments, so no token or body is sent; the POST carries an empty request.
	 */
	@PostMapping("/wx/thirdMiniProgram/getTemplateList")
	public WxGetTemplateDraftListRes getTemplateList();

	/**
	 * Unlike most calls here this one is a GET. The draft id is a primitive int, so it is always
	 * present on the query string and can never be null.
	 */
	@GetMapping("/wx/thirdMiniProgram/addToTemplate")
	WxAddToTemplateRes addToTemplate(@RequestParam("draftId") int draftId);

	@PostMapping("/wx/thirdMiniProgram/deleteTemplate")
	WxDeleteTemplateRes deleteTemplate(@RequestBody WxDeleteTemplateReq wxDeleteTemplateReq);

	@PostMapping("/wx/thirdMiniProgram/commit")
	public WxCommitRes commit(@RequestBody WxCommitReq req);

	@PostMapping("/wx/thirdMiniProgram/getQrCode")
	public WxGetQrCodeRes getQrCode(@RequestBody WxGetQrCodeReq req);

	@PostMapping("/wx/thirdMiniProgram/getAuthorizeCategory")
	WxGetAuthorizeCategoryRes getAuthorizeCategory(@RequestParam("accessToken") String accessToken);

	@PostMapping("/wx/thirdMiniProgram/getPage")
	WxGetPageRes getPage(@RequestParam("accessToken") String accessToken);

	@PostMapping("/wx/thirdMiniProgram/submitAudit")
	WxSubmitAuditRes submitAudit(@RequestBody WxSubmitAuditReq wxSubmitAuditReq);

	@PostMapping("/wx/thirdMiniProgram/getLatestAuditStatus")
	WxGetLatestAuditStatusRes getLatestAuditStatus(@RequestParam("accessToken") String accessToken);

	/**
	 * Only the access token is passed, so the server must determine what to release from the token
	 * alone.
	 */
	@PostMapping("/wx/thirdMiniProgram/release")
	public WxReleaseRes release(@RequestParam("accessToken") String accessToken);

	/**
	 * The response is decoded into an untyped map rather than a response class. Callers must look
	 * up keys and cast the values themselves.
	 */
	@PostMapping("/wx/thirdMiniProgram/findApiGetAuthorInfo")
	Map<String,Object> findApiGetAuthorInfo(@RequestParam("appId") String appId);

	/**
	 * Mixes both styles: the token goes on the query string while the domain data is serialized as
	 * the JSON body.
	 */
	@PostMapping("/wx/thirdMiniProgram/modifyDomain")
	WxModifyDomainRes modifyDomain(@RequestParam("accessToken") String accessToken,
								   @RequestBody WxModifyDomainReq wxModifyDomainReq);

	@PostMapping("/wx/thirdMiniProgram/setWebViewDoMain")
	WxSetWebViewDoMainRes setWebViewDoMain(@RequestParam("accessToken") String accessToken,
										   @RequestBody WxSetWebViewDoMainReq wxSetWebViewDoMainReq);

	/**
	 * Uses the /wx/material prefix instead of /wx/thirdMiniProgram. The token is named
	 * "access_token" here, not "accessToken", so renaming it would break the server-side binding.
	 */
	@PostMapping(value = "/wx/material/UpTemporaryMaterials",produces="application/json;charset=UTF-8",consumes = {MediaType.MULTIPART_FORM_DATA_VALUE})
	UpTemporaryMaterialsRes UpTemporaryMaterials(@RequestParam("access_token")String access_token,
										@RequestParam("type")String type,
										@RequestPart("file") MultipartFile image);

	/**
	 * Returns the response body as a raw string without further decoding; both values are sent as
	 * query parameters of a GET.
	 */
	@GetMapping("/wx/thirdMiniProgram/authorizedAddress")
	String authorizedAddress(@RequestParam("type") String type, @RequestParam("appId") String appId);

	/**
	 * The token goes on the query string and the tester details go in the JSON body.
	 */
	@PostMapping("/wx/thirdMiniProgram/bindTester")
	WxBindTesterRes bindTester(@RequestParam("accessToken") String accessToken,
							   @RequestBody WxBindTesterReq wxBindTesterReq);

	@PostMapping("/wx/thirdMiniProgram/unbindTester")
	UnbindTesterRes unbindTester(@RequestParam("accessToken") String accessToken,
								 @RequestBody UnbindTesterReq unbindTesterReq);

	/**
	 * The only call that sends no parameters at all; the raw response body is returned as a
	 * string.
	 */
	@GetMapping(value = "/wx/thirdMiniProgram/getComponentAccessToken")
	String getComponentAccessToken();

	/**
	 * A GET that passes only the token as a query parameter and decodes the reply into its
	 * response class.
	 */
	@GetMapping(value = "/wx/thirdMiniProgram/undocodeaudit")
	UndocodeauditRes undocodeaudit(@RequestParam("accessToken") String accessToken);
}
