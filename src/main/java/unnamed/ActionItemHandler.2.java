// Library cases of ActionItemHandler that no app code reaches (not compiled).
// (onClick kinds 2 and 5: no file builds ActionItemHandler with kind 2 or 5; FaqListPage and HelpPage exist in no file)
            case 2: {
                FaqListItem faqListItem = (FaqListItem) item;
                FaqListPage activity = (FaqListPage) target;
                FAQModel faq = faqListItem.faq;
                Intent intent = new Intent(activity, HelpOrFAQWebViewActivity.class);
                intent.putExtra("WEB_VIEW_ACTIVITY_URL", faq.html_url);
                activity.startActivity(intent);
                break;
            }
            case 5: {
                FaqListItem faqListItem = (FaqListItem) item;
                HelpPage activity = (HelpPage) target;
                FAQModel faq = faqListItem.faq;
                Intent intent = new Intent(activity, HelpOrFAQWebViewActivity.class);
                intent.putExtra("WEB_VIEW_ACTIVITY_URL", faq.html_url);
                activity.startActivity(intent);
                break;
            }
