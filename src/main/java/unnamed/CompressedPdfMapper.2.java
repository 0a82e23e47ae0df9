// mode 0 of CompressedPdfMapper (share the compress screen's result): no file builds it (PdfCompressMenuHandler builds modes 1-3); kept out of the build
                case 0: {
                    PdfDocumentHolder pdfDocumentHolder = (PdfDocumentHolder) bannerFetchCallback.store;
                    // The dialog is dismissed before the activity check, so it closes even when
                    // the activity is gone.
                    progressDialogHelper.dismiss();
                    CompressedPDFActivity compressedPDFActivity = (CompressedPDFActivity) bannerFetchCallback.owner;
                    if (!ActivityUtils.isActivityDestroyed(compressedPDFActivity)) {
                        if (BannerFetchCallback.hasNonEmptyResult(task_result)) {
                            SuccessInfoModel success_info_model = new SuccessInfoModel(ModuleAppConfig.instance.getString(R.string.shared_successfully));
                            String save_name = compressedPDFActivity.nameHelper.getSaveName(shareBottomSheet);
                            // ".pdf" is appended only when there is a name, the type is PDF, the
                            // model asks for it, and the name does not already end in ".pdf"
                            // ignoring case. For example "Scan" becomes "Scan.pdf" and "Scan.PDF"
                            // stays as it is.
                            success_info_model.setFileName(save_name != null && shareBottomSheet.fileType == FileTypeEnum.PDF && compressedPDFActivity.nameHelper.model.shouldAppendPdfExtension() && !save_name.toLowerCase().endsWith(".pdf") ? save_name.concat(".pdf") : save_name);
                            success_info_model.setThumbFile(pdfDocumentHolder.getFirstFilePath());
                            if (pdfDocumentHolder.hasSingleFile() && success_info_model.getThumbFile() != null) {
                                // The original document is attached only for a single file that
                                // has a thumbnail.
                                success_info_model.setOriginalDocument(((FileDataModel) pdfDocumentHolder.getCurrentItem().items.get(0)).document, true);
                            }
                            // Zip takes precedence over the file type, here and in the share
                            // choice below.
                            if (shareBottomSheet.createZipFile) {
                                success_info_model.setExtraMsg("File type : ZIP");
                            } else {
                                if (shareBottomSheet.fileType == FileTypeEnum.IMAGE) {
                                    success_info_model.setExtraMsg("File type : IMAGE");
                                } else {
                                    success_info_model.setExtraMsg("File type : PDF");
                                }
                            }
                            // Share as zip file, images or PDF
                            ArrayList<PendingFile> pending_files = (ArrayList<PendingFile>) task_result.getResult();
                            if (shareBottomSheet.createZipFile) {
                                ShareHelper.shareZip(PendingFile.extractFiles(pending_files), compressedPDFActivity, pdfDocumentHolder.getDisplayTitle(), success_info_model);
                            } else if (shareBottomSheet.fileType == FileTypeEnum.IMAGE) {
                                ShareHelper.shareImages(compressedPDFActivity, PendingFile.extractFiles(pending_files), pdfDocumentHolder.getDisplayTitle(), success_info_model, true);
                            } else {
                                ShareHelper.sharePdf(PendingFile.extractFiles(pending_files), compressedPDFActivity, success_info_model);
                            }
                        } else if (task_result.getError() != null) {
                            DocScannerUtils2.showAlert(compressedPDFActivity, null, ErrorLogger.getErrorMessage(task_result.getError()));
                        }
                    }
                    return null;
                }
